/*
 * Edits company.fares in place through the UnitList operations, matching fares by their index
 * field rather than by list position. Adding and removing first rebuild every driver's fare copies
 * with syncDrivers, then run a CompanyFaresDopsSubscriber followed by a
 * CompanyInfoDriversSubscriber as a chained Single. A move runs only the fares subscriber and
 * leaves driver lists as they are. Every change that gets past its early checks ends by stamping
 * version with the current time.
 */
package app.dispatch.lists

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import taxo.base.FareState
import taxo.base.UnitList
import taxo.disp.DispatchState
import taxo.disp.firebase.CompanyInfoDriversSubscriber
import taxo.disp.firebase.CompanyFaresDopsSubscriber

/**
 * Works directly on company.fares, so every change here is seen by anything else holding that
 * list, and getUnits returns the list company.fares holds now.
 */
class CompanyFaresSource(val company: DispatchState) : UnitList {

    /**
     * Backs version; set at construction and after each add, remove or move that goes ahead.
     */
    private var lastUpdated = System.currentTimeMillis()

    private val items get() = company.fares

    override val version: Long get() = lastUpdated

    override fun getUnits(): ArrayList<FareState> {
        return items
    }

    override fun removeUnit(item: FareState) {
        // find is used for its side effect: it removes the first fare with a matching index and
        // stops; with no match the list stays the same, yet syncing and the subscriber chain still
        // run.
        items.find { i ->
            if (i.index == item.index) {
                items.remove(i)
                return@find true
            } else false
        }
        syncDrivers()
        // flatMap starts the drivers subscriber only after the fares one succeeds; an error there
        // skips it.
        Single.create(CompanyFaresDopsSubscriber(company, 1)).flatMap {
            Single.create(CompanyInfoDriversSubscriber(company, 1))
        }.subscribe(RemoveSuccessHandler, RemoveErrorHandler)
        lastUpdated = System.currentTimeMillis()
    }

    override fun addUnit(item: FareState) {
        // any stops at the first fare with the same index after merging the new values into it.
        val existingUnit = items.any { i ->
            if (i.index == item.index) {
                i.copyFrom(item)
                return@any true
            } else false
        }
        if (!existingUnit) {
            // Worked example: indexes [3, 5] give 6, an empty list gives 1, and all-negative
            // indexes also give 1 through coerceAtLeast(0).
            if (item.index == -1) {
                // next index after the highest one in use, starting from 1
                item.index = (items.maxOfOrNull { i -> i.index }?.coerceAtLeast(0) ?: 0) + 1
            }
            items.add(item)
        }
        syncDrivers()
        Single.create(CompanyFaresDopsSubscriber(company, 1)).flatMap {
            Single.create(CompanyInfoDriversSubscriber(company, 1))
        }.subscribe(AddSuccessHandler, AddErrorHandler)
        lastUpdated = System.currentTimeMillis()
    }

    override fun moveUnit(fromPos: Int, toPos: Int) {
        if (fromPos == toPos) {
            return
        }
        // toPos counts in the list after the unit is taken out: moving 2 to 0 in [a, b, c]
        // gives [c, a, b].
        items.add(toPos, items.removeAt(fromPos))
        // Unlike add and remove, drivers' fare lists are not rebuilt here.
        Single.create(CompanyFaresDopsSubscriber(company, 1)).subscribe(MoveSuccessHandler, MoveErrorHandler)
        lastUpdated = System.currentTimeMillis()
    }

    /**
     * First fare whose index matches, or null when none does.
     */
    override fun getUnit(index: Int): FareState? {
        return items.find { item ->
            (item.index == index)
        }
    }

    // rebuild each driver's fare list from the fares' availability
    fun syncDrivers() {
        for (d in company.drivers.values) {
            // Clearing first drops fares that were removed or are no longer available to this
            // driver.
            d.fares.clear()
            for (f in company.fares) {
                if (f.available.driverIds.contains(d.profile.id)) {
                    d.fares.add(f.copy())
                }
            }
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

    private object AddSuccessHandler : Consumer<Any> {
        override fun accept(value: Any) {
        }
    }

    private object AddErrorHandler : Consumer<Any> {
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
