/*
 * Collects the bus subscriptions a screen makes into one container, so that clear drops them all
 * at once.
 */
package taxo.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.reflect.KClass

class BusSubscriptions {

    private val disposables = CompositeDisposable()

    fun <T : Any> subscribe (type: KClass<T>, callback: (T) -> Unit) {
        val disposable = RxBus.observe(type.java).subscribe(
                { t -> callback(t) }
        )
        disposables.add(disposable)
    }

    fun clear() {
        disposables.clear()
    }
}
