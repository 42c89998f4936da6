/*
 * Ignores the received value and sends the driver details screen back.
 */
package taxo.disp.home

import io.reactivex.rxjava3.functions.Consumer

internal class DriverDetailsErrorConsumer<T : Any>(
    val details: FDriverDetails
) : Consumer<T> {
    override fun accept(t: T) {
        details.navigateBack()
    }
}
