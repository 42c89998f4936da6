/*
 * Process-wide event bus: post pushes any object into one publish subject, and observe returns a
 * flowable of only the events of one class. Subscribers receive only events posted after they
 * subscribe; when one falls behind, only the latest event waits.
 */
package taxo.base

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

object RxBus {

    /**
     * toSerialized lets post run from several threads at once.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun <T : Any> observe(type: Class<T>)
            = bus.toFlowable(BackpressureStrategy.LATEST).ofType(type)

    fun post(event: Any) = bus.onNext(event)
}

/**
 * Subscribes to [source] on the io scheduler and delivers its result on the main thread.
 */
fun <T : Any> applySchedulers(source: Single<T>): Single<T> =
    source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> applySchedulers(source: Flowable<T>): Flowable<T> =
    source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
