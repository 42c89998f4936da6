/*
 * Ignores the received value and sends the drivers list screen back.
 */
package taxo.disp.home

import io.reactivex.rxjava3.functions.Consumer

internal class DriversErrorConsumer<T : Any>(
    private val list: FDriversList
) : Consumer<T> {
    override fun accept(t: T) {
        list.navigateBack()
    }
}
