/*
 * Takes the emitted AppState and stores the company keyed by the screen's comId, then shows its
 * tariffs and dops; a missing company throws.
 */
package taxo.disp.home

import io.reactivex.rxjava3.functions.Consumer
import taxo.disp.AppState

internal class DriverDetailsLoadConsumer<T : Any>(
    val details: FDriverDetails
) : Consumer<T> {
    override fun accept(t: T) {
        details.run {
            company = ((t as AppState).companies[comId])!!
            showTariffs(company!!)
            showDops(company!!)
        }
    }
}
