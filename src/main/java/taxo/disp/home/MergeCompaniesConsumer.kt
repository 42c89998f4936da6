package taxo.disp.home

import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap
import kotlin.jvm.internal.Ref
import taxo.base.Metrics

internal class MergeCompaniesConsumer<T : Any>(
    private val first: Ref.ObjectRef<HashMap<String, Metrics>>,
    private val fragment: DriversMapView,
    private val second: Ref.ObjectRef<HashMap<String, Metrics>>
) : Consumer<T> {
    override fun accept(t: T) {
        first.element = t as HashMap<String, Metrics>
        val mergedMetrics = HashMap<String, Metrics>()
        // On a shared key the later putAll wins, so the newly received map overrides second;
        // throws if second is unset.
        mergedMetrics.putAll(second.element!!)
        mergedMetrics.putAll(first.element!!)

        fragment.updateDrivers(mergedMetrics)
    }
}
