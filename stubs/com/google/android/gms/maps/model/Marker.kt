// Stand-in for Google Maps' markers (play-services-maps; the renderer can't run here): MarkerOptions, Marker,
// BitmapDescriptor and BitmapDescriptorFactory. A marker keeps its position, icon, anchor, rotation and tag;
// nothing is drawn.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var anchorU = 0.5f
        private set
    var anchorV = 1f
        private set
    var rotation = 0f
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }

    fun icon(descriptor: BitmapDescriptor?): MarkerOptions = apply { icon = descriptor }

    fun anchor(u: Float, v: Float): MarkerOptions = apply {
        anchorU = u
        anchorV = v
    }

    fun rotation(rotation: Float): MarkerOptions = apply { this.rotation = rotation }
}

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    var position: LatLng = requireNotNull(options.position) { "a position is required" }
    var icon: BitmapDescriptor? = options.icon
    val anchorU = options.anchorU
    val anchorV = options.anchorV
    var rotation: Float = options.rotation
    var tag: Any? = null

    fun remove() {
        map.markers.remove(this)
    }
}
