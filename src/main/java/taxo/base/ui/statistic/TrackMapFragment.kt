/*
 * Shows a recorded track on a Google map, reading a flat list of latitude and longitude values in
 * pairs. onStart places a new SupportMapFragment into a container view and waits for the map
 * asynchronously. Once the map is ready, the route is drawn as a wide white line under a narrower
 * black one. Round start and finish markers are added, and the camera is fitted to the whole
 * route.
 */
package taxo.base.ui.statistic

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.widget.FrameLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import taxo.base.BaseFragment
import taxo.base.TaxiFonts
import taxo.base.fragmentLayout
import org.jetbrains.anko.dip

class TrackMapFragment(private val track: ArrayList<Double>): BaseFragment() {
    lateinit var fMap: SupportMapFragment;
    lateinit var map: GoogleMap;

    /**
     * Draws a 32 dp square marker: a white disc, then a colored disc at 90 percent of its radius,
     * which leaves a white ring around the edge. At density 2 that is 64 px, with radius 32 and an
     * inner radius of 28.8.
     */
    private fun createMarkerBitmap(color: Int, text: String): Bitmap {
        val size = activity!!.dip(32);
        val r = (size / 2).toFloat();

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true;
        paint.color = 0xFFFFFFFF.toInt()
        canvas.drawCircle(r, r, size / 2f, paint)
        paint.color = color
        canvas.drawCircle(r, r, size / 2f * 0.9f, paint)

        paint.color = 0xFFFFFFFF.toInt();
        paint.style = Paint.Style.FILL
        paint.textSize = size / 2f
        paint.typeface = (TaxiFonts.typeface);
        val textBounds = Rect();
        paint.getTextBounds("0", 0, text.length, textBounds)
        // Subtracting half the measured width centers the text horizontally, and the baseline sits
        // 0.6 of the bounds height below the center.
        canvas.drawText(
            text,
            r - paint.measureText(text) / 2f, r + textBounds.height() * 1.2f / 2, paint
        )
        return bitmap
    }

    override fun injectView(layout: FrameLayout) {
        layout.fragmentLayout(
            TrackMapInjectView
        )
    }
    override fun onStart() {
        fMap = SupportMapFragment()
        activity?.supportFragmentManager?.let {
            val transaction = it.beginTransaction()
            transaction.replace(6789, fMap)
            transaction.commit()
        }
        // The callback may arrive after the screen has closed, so nothing is drawn once the
        // fragment is destroyed.
        fMap.getMapAsync(fun(googleMap: GoogleMap) {
            if (!isDestroyed) {
                map = googleMap;
                map.mapType = GoogleMap.MAP_TYPE_NORMAL;
                val polylineOptions = PolylineOptions()
                val zoomBoundsBuilder = LatLngBounds.Builder();
                val zoomBounds: LatLngBounds;
                // the track holds latitude/longitude pairs
                for (i in 0 until track.size step 2) {
                    // With six values the loop reads indices 0, 2 and 4, giving three points, and
                    // each point also widens the zoom bounds.
                    val point = LatLng(track.get(i), track.get(i + 1))
                    zoomBoundsBuilder.include(point);
                    polylineOptions.add(point)
                }
                //draw "aurora"
                polylineOptions
                    .width(20f)
                    .color(Color.WHITE);
                // One options object serves both lines. The second addPolyline therefore changes
                // only the z-index, width and color, and the higher z-index keeps the 16 px black
                // line on top, leaving a 2 px white edge on each side.
                polylineOptions.zIndex(1000f);
                map.addPolyline(polylineOptions);

                //draw polyline
                polylineOptions.zIndex(1001f)
                    .width(16f)
                    .color(Color.BLACK)
                map.addPolyline(polylineOptions);

                //add "start" marker
                val startMarkerBitmap = createMarkerBitmap(0xFF00FF00.toInt(), "\ue629");
                // The first pair gives the start point, and anchor 0.5, 0.5 centers the bitmap on
                // it.
                val startMarkerOptions = MarkerOptions()
                    .position(LatLng(track.get(0), track.get(1)))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(startMarkerBitmap));
                map.addMarker(startMarkerOptions);

                //add "finish" marker
                val finishMarkerBitmap = createMarkerBitmap(0xFFFF0000.toInt(), "\ue631");
                // The last two values give the finish point.
                val finishMarkerOptions = MarkerOptions()
                    .position(
                        LatLng(
                            track.get(track.size - 2),
                            track.get(track.size - 1)
                        )
                    )
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(finishMarkerBitmap));
                map.addMarker(finishMarkerOptions)

                //zoom
                val size = activity!!.resources.displayMetrics.widthPixels;
                zoomBounds = zoomBoundsBuilder.build();
                // The route is fitted into a square as wide as the screen, with padding of a tenth
                // of that width; a 1080 px wide screen gives 108 px of padding.
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    zoomBounds,
                    size,
                    size,
                    size / 10
                );
                map.moveCamera(cameraUpdate);
            }
        })

    }
}
