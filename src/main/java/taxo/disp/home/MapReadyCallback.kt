/*
 * Once the map is ready, stores it on the drivers map view and sets a normal map with compass,
 * rotation and tilt off. It then routes marker clicks to openDriverDetails and subscribes to owner
 * info for the company's data.
 */
package taxo.disp.home

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import taxo.disp.firebase.FirebaseRepository

class MapReadyCallback(
    val fragment: DriversMapView
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        fragment.run {
            map = googleMap

            map.mapType = GoogleMap.MAP_TYPE_NORMAL
            map.uiSettings.isCompassEnabled = false
            map.uiSettings.isRotateGesturesEnabled = false
            map.uiSettings.isTiltGesturesEnabled = false

            map.setOnMarkerClickListener { marker ->
                openDriverDetails(marker)
            }

            FirebaseRepository.ownerInfo.subscribe(
                    DriversMapView.CompanyConsumer(this), DriversMapView.ErrorConsumer(this))
        }
    }
}
