/*
 * Formats a point as longitude, then latitude, joined by one comma.
 */
package taxo.base.firebase

import com.google.android.gms.maps.model.LatLng

internal val RouteCoordinateFormatter: (LatLng) -> CharSequence = {
    "${it.longitude},${it.latitude}"
}
