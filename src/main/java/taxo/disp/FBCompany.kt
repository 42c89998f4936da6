/*
 * Stores a company in serializable form and converts it to and from DispatchState through Gson.
 * Drivers are kept as FBDriver entries, and fares, extra options and settings are kept as JSON
 * strings.
 */
package taxo.disp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import taxo.base.FareState
import taxo.base.Dop

class FBCompany : Serializable{
    var info    : FBCompanyInfo = FBCompanyInfo()
    var drivers : HashMap<String, FBDriver> = HashMap()
    /**
     * These defaults are JSON for empty lists and an empty object, so asCompany can parse a
     * company made with no arguments.
     */
    var fares   : String = "[]"
    var dops    : String = "[]"
    var config  : String = "{}"

    constructor()

    constructor(
        info: FBCompanyInfo,
        drivers: HashMap<String, FBDriver>,
        fares: String,
        dops: String,
        config: String
    ) {
        this.info    = info
        this.drivers = drivers
        this.fares   = fares
        this.dops    = dops
        this.config  = config
    }

    /**
     * Driver keys are kept, and the DispatchState's extraOptions become the dops string.
     */
    constructor(c: DispatchState) : this(
        FBCompanyInfo(c),
        HashMap<String, FBDriver>().apply {
            c.drivers.forEach { put(it.key, FBDriver(it.value)) }
        },
        Gson().toJson(c.fares),
        Gson().toJson(c.extraOptions),
        Gson().toJson(c.config)
    )

    /**
     * Inverse of the DispatchState constructor: each FBDriver is parsed back into a Driver under
     * the same key.
     */
    fun asCompany() : DispatchState {
        return DispatchState(
            info.id       ,
            info.name     ,
            info.logo     ,
            info.printHeader,
            info.printFooter,
            drivers.mapValuesTo(HashMap<String, Driver>()) { Driver(it.value) },
            Gson().fromJson(fares, object: TypeToken<ArrayList<FareState>>(){}.type),
            Gson().fromJson(dops , object: TypeToken<ArrayList<Dop>>(){}.type),
            Gson().fromJson(config , object: TypeToken<CalcSettings>(){}.type)
        )
    }
}
