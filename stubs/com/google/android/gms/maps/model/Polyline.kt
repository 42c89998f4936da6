// Stand-in for Google Maps' PolylineOptions and Polyline (play-services-maps; the renderer can't run here): a
// polyline keeps a copy of the points, width, colour and z-index its options had when it was added.
package com.google.android.gms.maps.model

import android.graphics.Color

class PolylineOptions {
    val points = ArrayList<LatLng>()
    var width = 10f
        private set
    var color = Color.BLACK
        private set
    var zIndex = 0f
        private set

    fun add(point: LatLng): PolylineOptions = apply { points.add(point) }

    fun width(width: Float): PolylineOptions = apply { this.width = width }

    fun color(color: Int): PolylineOptions = apply { this.color = color }

    fun zIndex(zIndex: Float): PolylineOptions = apply { this.zIndex = zIndex }
}

class Polyline internal constructor(options: PolylineOptions) {
    val points: List<LatLng> = ArrayList(options.points)
    val width = options.width
    val color = options.color
    val zIndex = options.zIndex
}
