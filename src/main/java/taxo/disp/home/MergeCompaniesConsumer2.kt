package taxo.disp.home

import io.reactivex.rxjava3.functions.Consumer
import java.util.HashMap
import kotlin.jvm.internal.Ref
import taxo.base.Metrics

internal class MergeCompaniesConsumer2<T : Any>(
    private val first: Ref.ObjectRef<HashMap<String, Metrics>>,
    private val fragment: DriversMapView,
    private val second: Ref.ObjectRef<HashMap<String, Metrics>>
) : Consumer<T> {
    override fun accept(t: T) {
        first.element = t as HashMap<String, Metrics>
        val mergedMetrics = HashMap<String, Metrics>()

        // Here second goes last, so on a shared key its entry beats the newly received map; throws
        // if second is unset.
        mergedMetrics.putAll(first.element!!)
        mergedMetrics.putAll(second.element!!)

        fragment.updateDrivers(mergedMetrics)
    }
}
