/*
 * Rx success handler that ignores each Boolean result; InappHelper subscribes with it.
 */
package taxo.disp

import io.reactivex.rxjava3.functions.Consumer

object BooleanSuccessConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) {
    }
}
