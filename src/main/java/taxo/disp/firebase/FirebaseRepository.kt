/*
 * Reads and writes an owner's dispatch data in the Firebase Realtime Database, with most paths
 * rooted at owners/<uid> of the signed-in user. ownerInfo loads the owner node, and
 * OwnerInfoMapper caches the result and starts observeBaseCompany, whose five listeners each
 * mutate the cached "base" company in place and announce the change on RxBus. The write methods
 * take an RxJava SingleEmitter and emit right after issuing the database call, without waiting for
 * it to finish. Company fares and dops and driver profiles, dops and fares are stored as Gson JSON
 * strings, which the matching mappers decode. clearCache stops those listeners and drops the cache
 * so that the next ownerInfo reads again.
 */
package taxo.disp.firebase

import android.preference.PreferenceManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import taxo.base.BaseSingletone
import taxo.base.DopsChangedEvent
import taxo.base.FaresChangedEvent
import taxo.base.FBCompanyDriver
import taxo.base.FirebaseSnapshotUtils
import taxo.base.Metrics
import taxo.base.RxBus
import taxo.base.SingleValueOnSubscribe
import taxo.base.appContext
import taxo.base.firebase.DriverStatRepository
import taxo.disp.AppState
import taxo.disp.CompanyLoadedEvent
import taxo.disp.DispatchState
import taxo.disp.Driver
import taxo.disp.DriversLoadedEvent
import taxo.disp.FBCompany
import taxo.disp.FBCompanyInfo
import taxo.disp.FBDriver
import taxo.disp.FBOwnerFinance
import taxo.disp.FBOwnerInfo

object FirebaseRepository {

    /**
     * Shared state: every base-company mapper reads its "base" entry and mutates it, so it must be
     * set before observeBaseCompany starts listening.
     */
    private var cachedOwnerInfo: AppState? = null

    fun getCachedOwnerInfo(): AppState? {
        return FirebaseRepository.cachedOwnerInfo
    }

    fun setCachedOwnerInfo(ownerInfo: AppState?) {
        cachedOwnerInfo = ownerInfo
    }

    /**
     * Holds the live listeners created by observeBaseCompany. It is null before the first call and
     * after clearCache.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * The statistic key comes from the owner uid, company id and driver id, so it is the same key
     * that removeDriver clears under drivers/<key>/statistic.
     */
    fun getDriverStatistic(companyId: String, driverId: String): FirebaseStatSource {
        val statIdentifier = FBCompanyDriver(FirebaseRepository.currentUserId(), companyId, driverId).makeUniqId()
        return FirebaseStatSource(DriverStatRepository(statIdentifier));
    }

    /**
     * The signed-in owner's companies, read once and then kept current by observeBaseCompany().
     */
    val ownerInfo: Single<AppState> get() {
        // A cached value short-circuits the database read, so a second subscriber gets the same
        // object that the listeners keep mutating.
        cachedOwnerInfo?.let {
            return Single.just(it)
        }
        return FirebaseRepository.rootRef().child("owners")
            .child(FirebaseRepository.currentUserId())
            .let { Single.create(SingleValueOnSubscribe(it)) }
            .map(FirebaseRepository.OwnerInfoMapper)
    }

    /**
     * Disposing first stops the listeners before the cache they write into is cleared, so the next
     * ownerInfo reloads and calls observeBaseCompany again.
     */
    fun clearCache() {
        disposables?.dispose()
        disposables = null
        cachedOwnerInfo = null
    }

    fun currentUserId(): String {
        // The !! throws when nobody is signed in, and every path built with this uid inherits that
        // failure.
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    fun updateOwnerProfile(emitter: SingleEmitter<Boolean>) {
        // With no signed-in user it emits false and writes nothing. Otherwise it always emits true
        // after issuing the update.
        FirebaseAuth.getInstance().currentUser ?: return emitter.onSuccess(false)
        val ownerData = HashMap<String, Any?>()
        // ServerValue.TIMESTAMP is replaced by the server's clock when written, not the device's.
        ownerData["lastVisit"] = ServerValue.TIMESTAMP
        ownerData["email"] = FirebaseAuth.getInstance().currentUser?.email ?: ""
        // Profi is true only when the level state holds exactly 2.
        ownerData["profi"] = BaseSingletone.profiLevelState.value == 2
        val token: String = PreferenceManager.getDefaultSharedPreferences(appContext)
            .getString("fmToken", "") ?: ""
        // An empty token is left out, so updateChildren keeps any token already stored.
        if (token.isNotEmpty()) {
            ownerData["fmToken"] = token
        }
        // updateChildren merges these keys into the node and leaves any other personal-info keys
        // untouched.
        rootRef()
            .child("ownersPersonalInfo")
            .child(FirebaseRepository.currentUserId())
            .updateChildren(ownerData)
        emitter.onSuccess(true)
    }

    private fun rootRef(): DatabaseReference {
        return FirebaseDatabase.getInstance().reference
    }

    object DopsErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }
    /**
     * Posts only a signal without the state, so receivers read extraOptions from the cached
     * company.
     */
    object DopsConsumer : Consumer<DispatchState> {
        override fun accept(t: DispatchState) {
            RxBus.post(DopsChangedEvent())
        }
    }
    /**
     * Decodes the dops node, which saveCompanyDops writes as a JSON string, into extraOptions.
     */
    object DopsMapper : Function<DataSnapshot, DispatchState> {
        override fun apply(dataSnapshot: DataSnapshot): DispatchState {
            // Mutates the cached base company in place and returns it. A missing node reads as no
            // extras, like a new FBCompany. A missing cache or "base" entry throws, and an
            // exception in map ends this subscription until observeBaseCompany() runs again.
            val targetModel = FirebaseRepository.getCachedOwnerInfo()?.companies?.get("base")!!
            // asJson takes its target type from extraOptions, so the stored JSON must match that
            // field's declared type.
            targetModel.extraOptions =
                (dataSnapshot.getValue(String::class.java) ?: "[]").asJson()
            return targetModel
        }
    }

    object ProfiErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }
    object ProfiConsumer : Consumer<Boolean> {
        override fun accept(t: Boolean) {
            // Runs emitProfiActivated in a coroutine on GlobalScope, so it is not tied to
            // disposables and clearCache does not cancel it.
            GlobalScope.launch {
                emitProfiActivated(t)
            }
        }
    }
    object ProfiMapper : Function<DataSnapshot, Boolean> {
        override fun apply(dataSnapshot: DataSnapshot): Boolean {
            // A missing node or one that does not fit FBOwnerFinance falls back to a default
            // FBOwnerFinance, so this mapper never fails on bad data.
            var result = try {
                dataSnapshot.getValue(FBOwnerFinance::class.java) ?: FBOwnerFinance()
            } catch (ex: Exception) {
                FBOwnerFinance()
            }
            return result.profi;
        }
    }

    object CompanyInfoErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }
    object CompanyInfoConsumer : Consumer<DispatchState> {
        override fun accept(t: DispatchState) {
            // Unlike the dops and fares events, this event carries the updated company itself.
            RxBus.post(CompanyLoadedEvent(t))
        }
    }
    object CompanyInfoMapper : Function<DataSnapshot, DispatchState> {
        override fun apply(dataSnapshot: DataSnapshot): DispatchState {
            // The info node is stored as an FBCompanyInfo object by saveCompanyInfo, not as a JSON
            // string. The cache precondition is the same as in DopsMapper.
            val companyInfo = dataSnapshot.getValue(FBCompanyInfo::class.java)
            val targetModel = FirebaseRepository.getCachedOwnerInfo()?.companies?.get("base")!!
            // A missing info node sets all four to null.
            targetModel.logo = companyInfo?.logo
            targetModel.name = companyInfo?.name
            targetModel.printHeader = companyInfo?.printHeader
            targetModel.printFooter = companyInfo?.printFooter
            return targetModel
        }
    }

    object DriversErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }
    object DriversConsumer : Consumer<DispatchState> {
        override fun accept(t: DispatchState) {
            RxBus.post(DriversLoadedEvent(t))
        }
    }
    object DriversMapper : Function<DataSnapshot, DispatchState> {
        override fun apply(dataSnapshot: DataSnapshot): DispatchState {
            // The map is rebuilt from the snapshot each time, so a driver removed in the database
            // disappears from the model. For example, children "a" and "b" give a two-entry map
            // that replaces the old one whole.
            val drivers: HashMap<String, Driver> = HashMap();
            dataSnapshot.children.forEach {
                // A child that does not decode to FBDriver yields null and the !! throws, which
                // ends this listener.
                drivers[it.key!!] = Driver(it.getValue(FBDriver::class.java)!!)
            }
            val targetModel = FirebaseRepository.getCachedOwnerInfo()?.companies?.get("base")!!
            targetModel.drivers = drivers
            return targetModel
        }
    }

    object FaresErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }
    object FaresConsumer : Consumer<DispatchState> {
        override fun accept(t: DispatchState) {
            RxBus.post(FaresChangedEvent())
        }
    }
    object FaresMapper : Function<DataSnapshot, DispatchState> {
        override fun apply(dataSnapshot: DataSnapshot): DispatchState {
            val targetModel = FirebaseRepository.getCachedOwnerInfo()?.companies?.get("base")!!
            // Fares are written as a JSON string by saveCompanyFares. A missing node gives an
            // empty list, and the type comes from the fares field.
            targetModel.fares =
                (dataSnapshot.getValue(String::class.java) ?: "[]").asJson()
            return targetModel
        }
    }

    /**
     * Always watches the "base" company and the owner's finance node. The order of subscription
     * does not matter, because each stream writes a different field of the same cached object.
     */
    fun observeBaseCompany() {
        // Disposing the previous set first keeps repeated calls from leaving duplicate listeners
        // behind.
        disposables?.dispose()
        disposables = CompositeDisposable()

        //companyInfo
        disposables!!.add(
            FirebaseSnapshotUtils.observeValues(
                    FirebaseRepository.ownerCompanyRef("base").child("info")
                ).map(FirebaseRepository.CompanyInfoMapper)
                .subscribe(FirebaseRepository.CompanyInfoConsumer, FirebaseRepository.CompanyInfoErrorConsumer)
        )
        //drivers
        disposables?.add(
            FirebaseSnapshotUtils.observeValues(
                    FirebaseRepository.ownerCompanyRef("base").child("drivers")
                ).map(FirebaseRepository.DriversMapper)
                .subscribe(FirebaseRepository.DriversConsumer, FirebaseRepository.DriversErrorConsumer)
        )
        //fares
        disposables?.add(
            FirebaseSnapshotUtils.observeValues(
                    FirebaseRepository.ownerCompanyRef("base").child("fares")
                ).map(FirebaseRepository.FaresMapper)
                .subscribe(FirebaseRepository.FaresConsumer, FirebaseRepository.FaresErrorConsumer)
        )
        //dops
        disposables?.add(
            FirebaseSnapshotUtils.observeValues(
                    FirebaseRepository.ownerCompanyRef("base").child("dops")
                ).map(FirebaseRepository.DopsMapper)
                .subscribe(FirebaseRepository.DopsConsumer, FirebaseRepository.DopsErrorConsumer)
        )
        //ownerProfi
        disposables?.add(
            FirebaseSnapshotUtils.observeValues(
                FirebaseRepository.rootRef().child("ownersFinance").child(FirebaseRepository.currentUserId())
            ).map(FirebaseRepository.ProfiMapper)
                .subscribe(FirebaseRepository.ProfiConsumer, FirebaseRepository.ProfiErrorConsumer)
        )
    }

    /**
     * Points registration/<registrationId> at this owner, company and driver. updateChildren
     * merges, so other keys under that registration remain.
     */
    fun linkRegistration(
        registrationId: String,
        companyId: String,
        driverId: String,
        emitter: SingleEmitter<Boolean>
    ) {
        FirebaseRepository.rootRef().child("registration").child(registrationId)
            .updateChildren(
                mapOf<String, Any>(
                    "owner" to FirebaseRepository.currentUserId(),
                    "company" to companyId,
                    "driver" to driverId
                )
            )
        emitter.onSuccess(true)
    }

    fun removeRegistration(emitter: SingleEmitter<Boolean>, registrationId: String?) {
        // A null or empty id skips the removal, but success is still emitted.
        if (!registrationId.isNullOrEmpty()) {
            FirebaseRepository.rootRef().child("registration").child(registrationId).removeValue()
        }

        emitter.onSuccess(true)
    }

    /**
     * Order matters: the state is cached before observeBaseCompany runs, because its mappers
     * dereference the cached "base" company.
     */
    object OwnerInfoMapper : Function<DataSnapshot, AppState> {
        override fun apply(dataSnapshot: DataSnapshot): AppState {
            return FirebaseRepository.currentUserId()
                .let { dataSnapshot.getValue(FBOwnerInfo::class.java) ?: FBOwnerInfo() }
                .also { if (it.companies.isEmpty()) it.companies["base"] = FBCompany() }
                .asOwnerInfo()
                .also(FirebaseRepository::setCachedOwnerInfo)
                .also { FirebaseRepository.observeBaseCompany() }
                .let {
                    // Returns the cached instance so that callers share the same object the
                    // listeners mutate.
                    FirebaseRepository.getCachedOwnerInfo()!!
                }
        }
    }

    /**
     * Stores only the profile as a JSON string. updateChildren leaves the driver's dops and fares
     * keys as they are. driver.profile.id must already hold the key assigned by addDriver.
     */
    fun updateDriverProfile(
        companyId: String,
        driver: Driver,
        emitter: SingleEmitter<Boolean>
    ) {
        FirebaseRepository.ownerCompanyRef(companyId).child("drivers")
            .child(driver.profile.id)
            .also { ref ->
                mapOf<String, Any>("profile" to Gson().toJson(driver.profile)).also { ref.updateChildren(it) }
            }.let { emitter.onSuccess(true) }
    }

    @JvmStatic
    fun saveDrivers(company: DispatchState, emitter: SingleEmitter<Boolean>) {
        // Converts every in-memory Driver to its FBDriver form, keyed by the same driver ids.
        HashMap<String, FBDriver>()
            .also { driversBack ->
                company.drivers.forEach {
                    driversBack[it.key] = FBDriver(it.value)
                }
            }.also { driversBack ->
                FirebaseRepository.ownerCompanyRef(company.id)
                    .child("drivers").setValue(driversBack)
                emitter.onSuccess(true)
            }
    }

    @JvmStatic
    fun saveCompanyInfo(company: DispatchState, emitter: SingleEmitter<Boolean>) {
        // Uses company.id, while observeBaseCompany only listens to "base", so saves to other ids
        // raise no events here.
        FirebaseRepository.ownerCompanyRef(company.id).child("info")
            .setValue(
                FBCompanyInfo(company)
            )
        emitter.onSuccess(true)
    }

    @JvmStatic
    fun saveCompanyFares(company: DispatchState, emitter: SingleEmitter<Boolean>) {
        FirebaseRepository.ownerCompanyRef(company.id).child("fares")
            .setValue(
                Gson().toJson(company.fares)
            )
        emitter.onSuccess(true)
    }

    fun saveCompanyConfig(company: DispatchState, emitter: SingleEmitter<Boolean>) {
        // Writes config as a JSON string. None of the listeners in observeBaseCompany watches this
        // node.
        FirebaseRepository.ownerCompanyRef(company.id).child("config")
            .setValue(
                Gson().toJson(company.config)
            )
        emitter.onSuccess(true)
    }

    @JvmStatic
    fun saveCompanyDops(company: DispatchState, emitter: SingleEmitter<Boolean>) {
        FirebaseRepository.ownerCompanyRef(company.id).child("dops")
            .setValue(
                Gson().toJson(company.extraOptions)
            )
        emitter.onSuccess(true)
    }

    @JvmStatic
    fun updateDriverDops(
        companyId: String,
        driver: Driver,
        emitter: SingleEmitter<Boolean>
    ) {
        // Replaces only the dops key of the driver node with a JSON string, keeping profile and
        // fares intact.
        FirebaseRepository.ownerCompanyRef(companyId).child("drivers")
            .child(driver.profile.id)
            .also { ref ->
                mapOf<String, Any>("dops" to Gson().toJson(driver.dops)).also { ref.updateChildren(it) }
            }.let { emitter.onSuccess(true) }
    }

    @JvmStatic
    fun updateDriverFares(
        companyId: String,
        driver: Driver,
        emitter: SingleEmitter<Boolean>
    ) {
        // Same merge pattern as updateDriverDops, writing fares under the driver node.
        FirebaseRepository.ownerCompanyRef(companyId)
            .child("drivers")
            .child(driver.profile.id)
            .also { ref ->
                mapOf<String, Any>("fares" to Gson().toJson(driver.fares)).also { ref.updateChildren(it) }
            }.let { emitter.onSuccess(true) }
    }

    fun removeDriver(
        companyId: String,
        driver: Driver,
        emitter: SingleEmitter<Boolean>
    ) {
        // Both removals are issued without waiting, and the second one clears the statistics
        // stored under the key built as in getDriverStatistic.
        FirebaseRepository.ownerCompanyRef(companyId).child("drivers")
            .child(driver.profile.id)
            .removeValue()


        FirebaseRepository.rootRef().child("drivers").child(
            FBCompanyDriver(
                FirebaseRepository.currentUserId(),
                companyId, driver.profile.id).makeUniqId()
        ).child("statistic").removeValue()


        emitter.onSuccess(true)
    }

    /**
     * Calls currentUserId on every use, so it throws once the user has signed out.
     */
    private fun ownerCompanyRef(companyId: String) =
        FirebaseRepository.rootRef()
            .child("owners").child(FirebaseRepository.currentUserId())
            .child("companies")
            .child(companyId)

    @JvmStatic
    fun addDriver(
        companyId: String,
        driver: Driver,
        emitter: SingleEmitter<String>
    ) {
        val driversRef =
            FirebaseRepository.ownerCompanyRef(companyId)
                .child("drivers");

        // push() makes a unique, time-ordered key on the client without writing anything yet.
        val key = driversRef.push().key!!
        // The id is set before serializing, so the stored profile JSON carries its own key and
        // later profile updates can find the node.
        driver.profile.id = key

        HashMap<String, Any>().also { map ->
            map["profile"] = Gson().toJson(driver.profile)
            driversRef.child(driver.profile.id).updateChildren(map)
        }
        // Emits the new key rather than a Boolean so that the caller can refer to the driver.
        emitter.onSuccess(key)
    }

    fun observeDriversStatus(companyId: String): Flowable<HashMap<String, Metrics>> {
        // Reads from a separate database instance chosen by the URL, with the same path layout as
        // observeDriversStatusOld.
        return FirebaseDatabase.getInstance("https://status-db.example/").reference
            .child("owners")
            .child(FirebaseRepository.currentUserId())
            .child("companies").child(companyId)
            .child("driversStatus")
            .let { FirebaseSnapshotUtils.observeValues(it) }
            .map(FirebaseRepository.DriversStatusMapper)
    }

    fun observeDriversStatusOld(companyId: String): Flowable<HashMap<String, Metrics>> {
        // Same driversStatus path on the default database instance.
        return FirebaseRepository.rootRef()
            .child("owners")
            .child(FirebaseRepository.currentUserId())
            .child("companies").child(companyId)
            .child("driversStatus")
            .let { FirebaseSnapshotUtils.observeValues(it) }
            .map(FirebaseRepository.DriversStatusOldMapper)
    }

    object DriversStatusMapper : Function<DataSnapshot, HashMap<String, Metrics>> {
        override fun apply(dataSnapshot: DataSnapshot): HashMap<String, Metrics> {
            // The return inside also exits apply directly, because also is inline. Each child key
            // maps to one Metrics.
            HashMap<String, Metrics>().also { positions ->
                dataSnapshot.children.forEach {
                    Metrics().also { metric ->
                        metric.onShift = FirebaseSnapshotUtils.readOnShift(it)
                        FirebaseSnapshotUtils.readLong(it, "shiftTime")
                        FirebaseSnapshotUtils.readDouble(it, "dist")
                        metric.latitude = FirebaseSnapshotUtils.readDouble(it, "lat")
                        metric.longitude = FirebaseSnapshotUtils.readDouble(it, "lon")
                        metric.bearing = FirebaseSnapshotUtils.readDouble(it, "bearing")
                        FirebaseSnapshotUtils.readLong(it, "ctime")
                        positions[it.key!!] = metric
                    }
                }
                return positions
            }
        }
    }

    object DriversStatusOldMapper : Function<DataSnapshot, HashMap<String, Metrics>> {
        override fun apply(dataSnapshot: DataSnapshot): HashMap<String, Metrics> {
            // Parses each child exactly as DriversStatusMapper does, for the status data on the
            // default instance.
            HashMap<String, Metrics>().also { positions ->
                dataSnapshot.children.forEach {
                    Metrics().also { metric ->
                        metric.onShift = FirebaseSnapshotUtils.readOnShift(it)
                        FirebaseSnapshotUtils.readLong(it, "shiftTime")
                        FirebaseSnapshotUtils.readDouble(it, "dist")
                        metric.latitude = FirebaseSnapshotUtils.readDouble(it, "lat")
                        metric.longitude = FirebaseSnapshotUtils.readDouble(it, "lon")
                        metric.bearing = FirebaseSnapshotUtils.readDouble(it, "bearing")
                        FirebaseSnapshotUtils.readLong(it, "ctime")
                        positions[it.key!!] = metric
                    }
                }
                return positions
            }
        }
    }
}

// Parses this JSON string into the reified type T.
private inline fun <reified T> String.asJson(): T =
    Gson().fromJson(this, object : TypeToken<T>() {}.type)
