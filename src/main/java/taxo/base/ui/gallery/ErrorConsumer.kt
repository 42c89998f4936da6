package taxo.base.ui.gallery

import io.reactivex.rxjava3.functions.Consumer

/**
 * Shared stateless handler; a failed listing leaves the grid unchanged.
 */
internal object ErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // errors while loading the gallery are ignored
    }
}
