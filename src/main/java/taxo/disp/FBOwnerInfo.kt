/*
 * Holds an owner's companies in serializable form and turns them into an AppState of DispatchState
 * objects.
 */
package taxo.disp

import java.io.Serializable

class FBOwnerInfo : Serializable {
    var companies : HashMap<String, FBCompany> = HashMap()

    constructor()

    constructor(companies: HashMap<String, FBCompany>) {
        this.companies = companies
    }

    /**
     * If two entries share an info id, the later one in iteration order replaces the earlier.
     */
    fun asOwnerInfo() : AppState{
        AppState().apply {
            // keyed by each company's own id, not by the map key
            this@FBOwnerInfo.companies.values.forEach { company ->
                companies[company.info.id] = company.asCompany()
            }
        }.also {
            return it
        }
    }

    companion object
}
