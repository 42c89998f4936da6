// Stand-in for Google Maps' CameraUpdate and CameraUpdateFactory (play-services-maps; the renderer can't run
// here): a camera update only keeps the bounds to show, the box size (0 = the map's own) and the padding.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLngBounds

class CameraUpdate internal constructor(val bounds: LatLngBounds, val width: Int, val height: Int, val padding: Int)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdate(bounds, 0, 0, padding)

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate =
        CameraUpdate(bounds, width, height, padding)
}
