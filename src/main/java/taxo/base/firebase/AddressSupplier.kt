/*
 * Reverse-geocodes the first and last coordinate pairs of a flat track into address lines and
 * wraps them in a Single. get() makes blocking Geocoder calls. getPointTexts wraps construction in
 * Single.defer, so the lookups run only on subscription, on the subscribing thread.
 */
package taxo.base.firebase

import android.app.Application
import android.content.Context
import android.location.Geocoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import java.io.IOException
import java.util.ArrayList
import taxo.base.ThemeSettings

class AddressSupplier(private val context: Application, private val track: ArrayList<Any>): Supplier<Any> {
    override
    @Throws(IOException::class)
    fun get(): Any {
        val addresses = ArrayList<String>()
        val geocoder = Geocoder(context, ThemeSettings.getLocale())

        // Index 0 is latitude and index 1 is longitude, and only one result is requested; a
        // non-Number element throws ClassCastException here.
        val source = geocoder.getFromLocation((track[0] as Number).toDouble(), (track[1] as Number).toDouble(), 1)
        if (source != null && source.isNotEmpty()) {
            addresses.add(source[0].getAddressLine(0))
        }
        // More than three values means at least two pairs. A size of 4 reads indices 2 and 3,
        // while a size of 2 or 3 yields only the start address.
        if (track.size > 3) {
            val destination = geocoder
                    .getFromLocation((track[track.size - 2] as Number).toDouble(),
                            (track[track.size - 1] as Number).toDouble(), 1)
            if (destination != null && destination.isNotEmpty())
                addresses.add(destination[0].getAddressLine(0))
        }
        // get returns the Single itself rather than the list, which is why getPointTexts casts the
        // result.
        return Single.just<ArrayList<String>>(addresses)
    }

    companion object {
        /**
         * The start address, then the finish address, of a flat [lat, lon, ...] track; a lookup
         * that finds nothing adds nothing.
         */
        @Suppress("UNCHECKED_CAST")
        fun getPointTexts(context: Application, track: List<Double>): Single<ArrayList<String>> =
            Single.defer { AddressSupplier(context, ArrayList<Any>(track)).get() as Single<ArrayList<String>> }
    }
}
