package taxo.disp.home

import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap
import kotlin.jvm.internal.Ref
import taxo.base.Metrics

internal class MergeMetricsReceivedWinsConsumer<T : Any>(
    private val received: Ref.ObjectRef<HashMap<String, Metrics>>,
    private val fragment: DriversMapView,
    private val other: Ref.ObjectRef<HashMap<String, Metrics>>
) : Consumer<T> {
    override fun accept(t: T) {
        received.element = t as HashMap<String, Metrics>
        val mergedMetrics = HashMap<String, Metrics>()
        // On a shared key the later putAll wins, so the newly received map overrides other;
        // throws if other is unset.
        mergedMetrics.putAll(other.element!!)
        mergedMetrics.putAll(received.element!!)

        fragment.updateDrivers(mergedMetrics)
    }
}
