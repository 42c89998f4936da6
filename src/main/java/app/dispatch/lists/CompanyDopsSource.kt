package app.dispatch.lists

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import taxo.base.ItemList
import taxo.base.Dop
import taxo.disp.DispatchState
import taxo.disp.firebase.CompanyInfoDriversSubscriber
import taxo.disp.firebase.CompanyFaresDopsSubscriber

/**
 * Works directly on company.extraOptions, so every change here is seen by anything else holding
 * that list, and items is always the list company.extraOptions holds now.
 */
class CompanyDopsSource(val company: DispatchState) : ItemList {

    private var lastUpdated = System.currentTimeMillis()

    override val items: ArrayList<Dop> get() = company.extraOptions

    /**
     * Holds the time of the last add, remove or move, so callers can compare it to spot a change.
     */
    override val version: Long get() = lastUpdated

    override fun addItem(item: Dop) {
        // An item whose id is already present overwrites the stored one in place, so adding
        // also updates; the search stops at the first match.
        val existingItem = items.any{ if (it.id == item.id) {
            it.copyFrom(item)
            return@any true
        } else false }
        if (!existingItem) {
            // -1 marks an item without an id. For example, ids 2 and 5 give 6, and an empty list
            // or only negative ids give 1.
            if (item.id == -1) {
                // next id after the highest one in use, starting from 1
                item.id = (items.maxOfOrNull { i -> i.id }?.coerceAtLeast(0) ?: 0) + 1
            }
            items.add(item)
        }
        // Runs after the list has changed, so the drivers' copies include the added or updated
        // item.
        syncDrivers()
        // The second request starts only after the first succeeds; an error from the first goes
        // straight to the error handler.
        Single.create(CompanyFaresDopsSubscriber(company, 0)).flatMap {
            Single.create(CompanyInfoDriversSubscriber(company, 1))
        }.subscribe(AddSuccessHandler, AddErrorHandler)
        lastUpdated = System.currentTimeMillis()
    }

    override fun getItem(id: Int): Dop? {
        return items.find { item ->
            (item.id == id)
        }
    }

    override fun removeItem(item: Dop) {
        items.find { i ->
            if (i.id == item.id) {
                items.remove(i)
                return@find true
            } else false
        }
        syncDrivers()
        Single.create(CompanyFaresDopsSubscriber(company, 0)).flatMap {
            Single.create(CompanyInfoDriversSubscriber(company, 1))
        }.subscribe(RemoveSuccessHandler, RemoveErrorHandler)
        lastUpdated = System.currentTimeMillis()
    }

    override fun moveItem(fromPos: Int, toPos: Int) {
        if (fromPos == toPos) {
            return
        }
        // toPos counts in the list after the item is taken out: moving 0 to 2 in [a, b, c]
        // gives [b, c, a].
        items.add(toPos, items.removeAt(fromPos))
        Single.create(CompanyFaresDopsSubscriber(company, 0)).subscribe(MoveSuccessHandler, MoveErrorHandler)
        lastUpdated = System.currentTimeMillis()
    }

    // rebuild each driver's option list from the options' availability
    fun syncDrivers() {
        // Each driver gets copy() of every matching option, not the stored instance. A driver
        // named in no option's availability ends up with an empty list.
        for (d in company.drivers.values) {
            d.dops.clear()
            for (dop in company.extraOptions) {
                if (dop.availability.driverIds.contains(d.profile.id)) {
                    d.dops.add(dop.copy())
                }
            }
        }
    }

    private object AddSuccessHandler : Consumer<Any> {
        override fun accept(value: Any) {
        }
    }

    private object AddErrorHandler : Consumer<Any> {
        override fun accept(error: Any) {
        }
    }

    private object RemoveSuccessHandler : Consumer<Any> {
        override fun accept(value: Any) {
        }
    }

    private object RemoveErrorHandler : Consumer<Any> {
        override fun accept(error: Any) {
        }
    }

    private object MoveSuccessHandler : Consumer<Any> {
        override fun accept(value: Any) {
        }
    }

    private object MoveErrorHandler : Consumer<Any> {
        override fun accept(error: Any) {
        }
    }

}
