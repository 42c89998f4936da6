/*
 * Shows a company's drivers on a Google map as rotated car markers, each with an optional nickname
 * label. onStart places a SupportMapFragment in the inflated layout and requests the map
 * asynchronously. CompanyConsumer stores the company for each new AppState and subscribes to two
 * driver-status streams; each stream's consumer gets its own metrics map plus the other stream's.
 * updateDrivers reconciles the markers table with a metrics snapshot: it drops drivers that are
 * gone, draws icons for new ones, moves existing ones and fits the camera once. openDriverDetails
 * maps a tapped marker's tag back to a driver.
 */
package taxo.disp.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref
import taxo.base.Metrics
import taxo.disp.AppState
import taxo.disp.BaseDetailsScreen
import taxo.disp.DispatchState
import taxo.disp.R
import taxo.disp.app
import taxo.disp.firebase.FirebaseRepository

/**
 * comId is the company key used to look up the company in AppState and to open both Firebase
 * status streams.
 */
class DriversMapView(val comId: String) : BaseDetailsScreen("", true) {

    lateinit var fMap: SupportMapFragment
    lateinit var map: GoogleMap
    /**
     * Set after the first camera fit so that later updates never move the camera again.
     */
    private var cameraFitted = false

    /**
     * Keyed by driver id: the car marker, then the optional nickname label.
     */
    private val markers = HashMap<String, MarkerPair>()

    /**
     * Assigned only by CompanyConsumer; updateDrivers and openDriverDetails read it, so calling
     * either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var company: DispatchState

    override fun injectView(layout: FrameLayout) {
        val root = LayoutInflater.from(layout.context).inflate(R.layout.f_drivers_map, layout, false)
        layout.addView(root)
    }

    /**
     * The tag is the driver id, set on both the car and the label marker. The method returns false
     * when that id is no longer among the company's drivers, and true after pushing the details
     * screen.
     */
    fun openDriverDetails(m: Marker): Boolean {
        val id = m.tag as String
        val driver = company.drivers[id] ?: return false
        activity?.pushFragment(FDriverDetails(comId, driver, false))
        return true
    }

    /**
     * The fragment is committed into the map container before getMapAsync is called. updateDrivers
     * uses the lateinit map, so that field must be assigned before any update runs.
     */
    override fun onStart() {
        fMap = SupportMapFragment()
        activity?.supportFragmentManager?.beginTransaction()?.run {
            add(R.id.f_drivers_map_map, fMap)
            commit()
        }

        fMap.getMapAsync(MapReadyCallback(this))
    }

    class CompanyConsumer(private val fragment: DriversMapView) : Consumer<AppState> {
        override fun accept(state: AppState) {
            fragment.run {
                // Skips state that arrives after the screen is destroyed; the !! throws if comId
                // is missing from state.companies.
                if (!isDestroyed) {
                    company = state.companies[comId]!!

                    // Each holder gives one stream's consumer a writable map and the other
                    // stream's map to read. Every accepted state creates fresh holders and adds
                    // two more subscriptions to disposables.
                    val statusMetrics = Ref.ObjectRef<HashMap<String, Metrics>>().apply { element = HashMap() }
                    val oldStatusMetrics = Ref.ObjectRef<HashMap<String, Metrics>>().apply { element = HashMap() }

                    disposables.add(FirebaseRepository.observeDriversStatus(comId)
                        .subscribe(MergeMetricsOtherWinsConsumer(statusMetrics, this, oldStatusMetrics), IgnoreErrorConsumer))
                    disposables.add(FirebaseRepository.observeDriversStatusOld(comId)
                        .subscribe(MergeMetricsReceivedWinsConsumer(oldStatusMetrics, this, statusMetrics), IgnoreErrorConsumer))
                }
            }
        }
    }

    /**
     * Any error on the observed stream closes the screen.
     */
    class ErrorConsumer(private val fragment: DriversMapView) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            fragment.navigateBack()
        }
    }

    fun updateDrivers(driversMap: HashMap<String, Metrics>) {
        // An explicit iterator lets entries be removed while iterating without a
        // ConcurrentModificationException.
        val iterator = markers.entries.iterator()
        while (iterator.hasNext()) {
            val (id, toRemove) = iterator.next()
            if (!driversMap.containsKey(id)) {
                toRemove.first.remove()
                if (toRemove.second != null) {
                    toRemove.second!!.remove()
                }
                iterator.remove()
            }
        }

        val bounds = LatLngBounds.Builder()
        var included = 0

        for ((id, metrics) in driversMap) {
            val latlng = LatLng(metrics.latitude, metrics.longitude)
            // A position of exactly (0.0, 0.0) is kept out of the camera bounds but still gets a
            // marker; for example, (0.0, 5.0) is included.
            if (!(metrics.latitude == 0.0 && metrics.longitude == 0.0)) {
                bounds.include(latlng)
                included++
            }
            // Location without a known driver in this company
            val driver = company.drivers[id] ?: continue

            val profile = driver.profile
            // The tint is picked once, when the marker is created; later shift changes only move
            // the existing marker.
            var color = if (metrics.onShift) 0xff039855.toInt() else 0xff98A2B3.toInt()

            val angle = metrics.bearing.toFloat()

            if(!markers.containsKey(id)) {
                val mo = MarkerOptions()
                        .position(latlng)
                        .anchor(0.5f, 0.5f)
                        .rotation(angle)


                // Both !! operators throw if a vector resource cannot be inflated.
                var carDrawable = VectorDrawableCompat.create(app.resources, R.drawable.ic_map_car, null)?.apply { setTint(color) }!!
                var carShadowDrawable = VectorDrawableCompat.create(app.resources, R.drawable.ic_map_car_shadow, null)!!

                val canvas = Canvas()
                var bitmap = Bitmap.createBitmap(carShadowDrawable.intrinsicWidth, carShadowDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                canvas.setBitmap(bitmap);
                carShadowDrawable.setBounds( 0, 0, carShadowDrawable.intrinsicWidth, carShadowDrawable.intrinsicHeight)
                carShadowDrawable.draw(canvas)
                // Centers the car on the shadow. For example, a 60 px shadow and a 40 px car give
                // an offset of 10, so the car spans pixels 10 to 50.
                var offsetX = (carShadowDrawable.intrinsicWidth - carDrawable.intrinsicWidth) / 2
                var offsetY = (carShadowDrawable.intrinsicHeight - carDrawable.intrinsicHeight) / 2
                carDrawable.setBounds( offsetX, offsetY, carDrawable.intrinsicWidth + offsetX, carDrawable.intrinsicHeight + offsetY)
                carDrawable.draw(canvas)

                var icon = BitmapDescriptorFactory.fromBitmap(bitmap)

                mo.icon(icon)
                // The tag links the marker back to its driver for openDriverDetails.
                val m = map.addMarker(mo)!!
                m.tag = id

                var label: Marker? = null

                // The label is only built for a non-empty nickname; it is anchored by its top-left
                // corner at the driver position.
                if(!profile.nickname.isNullOrEmpty()) {
                    val lo = MarkerOptions()
                            .position(latlng)
                            .anchor(0.0f, 0.0f)

                    val labelText = profile.nickname ?: ""

                    val textPaint = Paint()
                    textPaint.textSize = 22f
                    textPaint.color = Color.BLACK
                    textPaint.isAntiAlias = true
                    textPaint.typeface = Typeface.DEFAULT_BOLD
                    textPaint.textAlign = Paint.Align.LEFT;
                    textPaint.setShadowLayer(6.0f, 0f, 0f, Color.WHITE);

                    // Sizes are rounded by adding 0.5 and truncating. For example, an ascent of
                    // -20.6 gives a baseline of 21, and a descent of 5.4 gives h = (21 + 5.4 +
                    // 0.5) truncated = 26.
                    val baseline = (-textPaint.ascent() + 0.5f).toInt();
                    val w = (textPaint.measureText(labelText) + 0.5f).toInt();
                    val h = (baseline + textPaint.descent() + 0.5f).toInt();

                    var textBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    val textCanvas = Canvas(textBitmap);
                    textCanvas.drawText(labelText, 0f, baseline.toFloat(), textPaint);

                    // The text is copied through a BitmapDrawable, so labelBitmap takes the
                    // drawable's intrinsic size, which depends on the density of the resources it
                    // is given.
                    var labelDrawable = BitmapDrawable(activity?.resources, textBitmap)

                    val labelCanvas = Canvas()
                    var labelBitmap = Bitmap.createBitmap(labelDrawable.intrinsicWidth, labelDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    labelCanvas.setBitmap(labelBitmap);
                    labelDrawable.setBounds( 0, 0, labelDrawable.intrinsicWidth, labelDrawable.intrinsicHeight)
                    labelDrawable.draw(labelCanvas)

                    var labelIcon = BitmapDescriptorFactory.fromBitmap(labelBitmap)
                    lo.icon(labelIcon);
                    label = map.addMarker(lo)
                }

                // Tagging the label too makes a tap on the nickname resolve to the same driver.
                label?.tag = id

                markers[id] = MarkerPair(m, label)
            } else {
                // An existing driver only moves: the car gets the new position and bearing, and
                // the label gets the new position. Tint and nickname are not redrawn.
                markers[id]!!.first.let {
                    it.position = latlng
                    it.rotation = angle;
                }
                markers[id]!!.second?.let {
                    it.position = latlng
                }
            }
        }

        // The camera is fitted only on the first update with a position; later updates leave the
        // user's view alone.
        if (!cameraFitted && included > 0) {
            val displayMetrics = app.resources.displayMetrics
            // The padding is a tenth of the screen width, for example 108 px on a 1080 px wide
            // screen.
            var padding = displayMetrics.widthPixels / 10
            var update = CameraUpdateFactory.newLatLngBounds(bounds.build(), padding)
            map.moveCamera(update)
            cameraFitted = true
        }
    }

}
