/*
 * Holds one dispatch company's settings: display and print texts, drivers keyed by id, fares,
 * extra options and calculation settings, each mutable with empty defaults.
 */
package taxo.disp

import com.google.firebase.auth.FirebaseAuth
import taxo.base.FareState
import taxo.base.Dop

/**
 * The default id "base" is the key FMService looks up in AppState.companies.
 */
class DispatchState(

    val id: String = "base",
    var name: String? = null,
    var logo: String? = null,
    var printHeader: String? = null,
    var printFooter: String? = null,

    var drivers: HashMap<String, Driver> = HashMap(),

    var fares: ArrayList<FareState> = ArrayList(),

    var extraOptions: ArrayList<Dop> = ArrayList(),

    var config: CalcSettings = CalcSettings()
) {

    /**
     * Builds the (Firebase uid, company id) pair; the !! throws NullPointerException when no user
     * is signed in.
     */
    fun currentUserKey() = Pair(FirebaseAuth.getInstance().currentUser!!.uid, id)
}
