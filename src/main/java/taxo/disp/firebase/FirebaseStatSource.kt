/*
 * Implements StatRepository on top of a DriverStatRepository and wraps every result with
 * applySchedulers. Writes and deletes are Singles whose emitters are handed to static
 * DriverStatRepository helpers, which decide when each Single finishes and with what Boolean.
 * Reads are Flowables. The month views join two repository streams with combineLatest and a merger
 * that folds distance data into income data.
 */
package taxo.disp.firebase

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.util.Calendar
import core.StatRepository
import taxo.base.data.StatMonth
import taxo.base.data.StatRide
import taxo.base.firebase.DriverStatRepository
import taxo.base.applySchedulers

class FirebaseStatSource internal constructor (private val repository: DriverStatRepository): StatRepository {

    /**
     * Nothing is saved until the Single is subscribed, because Single.create runs its block for
     * each subscription.
     */
    override fun updateRide(shiftId:Long, ride: StatRide): Single<Boolean> =
        applySchedulers(Single.create<Boolean> { emitter -> DriverStatRepository.saveRide(ride, repository,shiftId, emitter)})

    /**
     * Emits a newly merged month each time either the incomes stream or the distributions stream
     * emits, but only after both have emitted at least once.
     */
    override fun getMonth(timeStamp: Calendar): Flowable<StatMonth> =
        applySchedulers(Flowable.combineLatest(repository.getShiftIncomes(timeStamp), repository.getShiftDistributions(timeStamp), ShiftStatMerger))

    override fun loadMonths(): Flowable<ArrayList<StatMonth>> =
        applySchedulers(Flowable.combineLatest(repository.getMonthIncomes(), repository.getMonthDistributions(), MonthStatMerger))

    override fun deleteShift(shiftId: Long): Single<Boolean> =
        applySchedulers(Single.create<Boolean> { emitter -> DriverStatRepository.deleteShift(shiftId, repository, emitter) })

    override fun updateIncome(income: BigDecimal, shiftId: Long, timeStamp: Long): Single<Boolean> =
        applySchedulers(Single.create<Boolean> { emitter -> DriverStatRepository.updateRideIncome(timeStamp, income, repository, shiftId, emitter)})

    override fun loadRides(shiftId: Long): Flowable<ArrayList<StatRide>> =
        applySchedulers(repository.getShiftRides(shiftId))

    override fun deleteRide(shiftId:Long,timeStamp: Long): Single<Boolean> =
        applySchedulers(Single.create<Boolean> { emitter -> DriverStatRepository.deleteRide(timeStamp, repository, shiftId, emitter)})
}
