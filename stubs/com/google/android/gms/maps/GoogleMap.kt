// Stand-in for Google Maps' GoogleMap and UiSettings (play-services-maps; the renderer can't run here). The map
// draws nothing: it keeps the markers, polylines and camera the code gives it, for anyone to read back, and
// clickMarker passes a tap on a marker to the marker click listener.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap internal constructor() {

    fun interface OnMarkerClickListener {
        /**
         * True when the tap is handled; false lets the map run its default action.
         */
        fun onMarkerClick(marker: Marker): Boolean
    }

    var mapType: Int = MAP_TYPE_NORMAL
    val uiSettings = UiSettings()

    /** The markers on the map, in the order they were added; a removed marker leaves the list. */
    val markers = ArrayList<Marker>()
    val polylines = ArrayList<Polyline>()
    /** The last camera move, or null before the first one. */
    var camera: CameraUpdate? = null
        private set
    private var markerClickListener: OnMarkerClickListener? = null

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(this, options)
        markers.add(marker)
        return marker
    }

    fun addPolyline(options: PolylineOptions): Polyline {
        val polyline = Polyline(options)
        polylines.add(polyline)
        return polyline
    }

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    /**
     * A tap on a marker: the listener's answer, or false when there is no listener.
     */
    fun clickMarker(marker: Marker): Boolean = markerClickListener?.onMarkerClick(marker) ?: false

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }
}

class UiSettings internal constructor() {
    var isCompassEnabled = true
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
}
