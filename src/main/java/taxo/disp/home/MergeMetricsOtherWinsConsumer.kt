package taxo.disp.home

import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap
import kotlin.jvm.internal.Ref
import taxo.base.Metrics

internal class MergeMetricsOtherWinsConsumer<T : Any>(
    private val received: Ref.ObjectRef<HashMap<String, Metrics>>,
    private val fragment: DriversMapView,
    private val other: Ref.ObjectRef<HashMap<String, Metrics>>
) : Consumer<T> {
    override fun accept(t: T) {
        received.element = t as HashMap<String, Metrics>
        val mergedMetrics = HashMap<String, Metrics>()

        // Here other goes last, so on a shared key its entry beats the newly received map; throws
        // if other is unset.
        mergedMetrics.putAll(received.element!!)
        mergedMetrics.putAll(other.element!!)

        fragment.updateDrivers(mergedMetrics)
    }
}
