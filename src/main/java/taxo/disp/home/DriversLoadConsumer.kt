/*
 * Reads the drivers list's company from the emitted AppState by comId, then shows its drivers; a
 * missing entry throws.
 */
package taxo.disp.home

import io.reactivex.rxjava3.functions.Consumer
import taxo.disp.AppState

internal class DriversLoadConsumer<T : Any>(
    private val list: FDriversList
) : Consumer<T> {
    override fun accept(t: T) {
        list.run {
            company = (t as AppState).companies[comId]!!
            showDrivers()
        }
    }
}
