package taxo.disp

import io.reactivex.rxjava3.functions.Consumer

object SuccessConsumer : Consumer<Boolean> {
    /**
     * The Boolean is discarded; this only gives subscribe a success handler.
     */
    override fun accept(t: Boolean) {
        // тут ничего не сделаем, просто запустим поток
    }
}
