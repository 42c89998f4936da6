// Stand-in for Google Maps' SupportMapFragment (play-services-maps): its map renderer needs Play services,
// which can't run here. The fragment shows an empty view and hands getMapAsync callers a GoogleMap that keeps
// what the code adds; nothing is drawn.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

open class SupportMapFragment : Fragment() {

    private val map = GoogleMap()
    private val pendingCallbacks = ArrayList<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deliverMap()
    }

    /**
     * The callback runs on the main thread once the fragment's view exists.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        pendingCallbacks.add(callback)
        if (view != null) deliverMap()
    }

    private fun deliverMap() {
        Handler(Looper.getMainLooper()).post {
            if (view != null) {
                while (pendingCallbacks.isNotEmpty()) pendingCallbacks.removeAt(0).onMapReady(map)
            }
        }
    }
}
