/*
 * Turns Firebase Cloud Messaging data messages about a driver's shift or account into system
 * notifications, and passes new messaging tokens on to storage. onMessageReceived filters by event
 * and owner, then waits for FirebaseRepository.ownerInfo. On the UI thread it finds the driver in
 * the "base" company, picks the text and channel, loads the avatar through StorageImages, and
 * posts a notification that opens Act on that driver. Exceptions thrown while the message is
 * filtered and the subscription is set up are caught and dropped. Errors from ownerInfo go to
 * IgnoreErrorConsumer.
 */
package taxo.disp

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.preference.PreferenceManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.rxjava3.core.Single
import org.jetbrains.anko.runOnUiThread
import taxo.base.BaseSingletone
import taxo.base.firebase.StorageImages
import taxo.disp.firebase.FirebaseRepository

class FMService: FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        try {
            val event = message.data["event"]
            // Only these four event values go on; any other or missing event returns with no
            // effect.
            if (event != "shiftOn" && event != "shiftOff" && event != "driverDisconnected" && event != "codeEntered")
                return
            val driverId = message.data["driverId"]
            val ownerId = message.data["ownerId"]
            // A message for an owner other than the signed-in one is ignored; a null ownerId
            // passes only when currentUserId() is also null.
            if (FirebaseRepository.currentUserId() != ownerId) return

            // The subscription callback runs later, so the lookups and notification below happen
            // on the UI thread, after this method has returned.
            FirebaseRepository.ownerInfo.subscribe({ appState ->
                runOnUiThread {
                    val companies = appState.companies
                    val dispatchState = companies["base"] ?: return@runOnUiThread
                    // A missing "base" company or an unknown driverId ends the handling without a
                    // notification.
                    val driver = dispatchState.drivers[driverId] ?: return@runOnUiThread

                    // driverDisconnected is reached through else, because the filter above leaves
                    // only four possible events.
                    val text: String = when(event) {
                        "shiftOn" -> BaseSingletone.strings.shiftStarted
                        "shiftOff" -> BaseSingletone.strings.shiftFinished
                        "codeEntered" -> BaseSingletone.strings.codeEntered
                        else -> BaseSingletone.strings.driverDisconnected
                    }

                    // Shift events go to the "Shifts" channel; codeEntered and driverDisconnected
                    // go to "Accounts".
                    val channelId = if (event == "shiftOn" || event == "shiftOff") "Shifts" else "Accounts"

                    val photoUrl = driver.profile.avatar
                    // The pair has the same shape as the one DispatchState.currentUserKey returns,
                    // here for the "base" company.
                    val companyKey = Pair(FirebaseAuth.getInstance().currentUser!!.uid, "base")
                    // A driver without an avatar passes an empty URL; the callback may then get a
                    // null icon.
                    StorageImages.loadBitmap(
                        companyKey, photoUrl ?: "") { icon ->

                        val intent = Intent(this, Act::class.java)
                        // NEW_TASK is needed to start an activity from a service context, and
                        // CLEAR_TASK makes Act start on a fresh task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("driverId", driver.profile.id)
                        intent.putExtra("action", "showDriver")
                        // The id stays in 0..99999, so successive notifications usually stack
                        // instead of replacing each other. It is also the request code, so a new
                        // PendingIntent leaves the earlier notifications' intents in place.
                        val notificationId = (System.currentTimeMillis() % 100000).toInt()
                        // CANCEL_CURRENT replaces any earlier PendingIntent with the same request
                        // code, and an explicit mutability flag is required on recent Android
                        // versions.
                        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_notif)
                            .setContentTitle(driver.profile.name + " (" + (driver.profile.car?.name ?: "") + ")")
                            .setContentText(text)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setContentIntent(pendingIntent)
                            .setColor(-10264576)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            .setAutoCancel(true)

                        // The large icon is set only when the avatar bitmap loaded.
                        if (icon != null) notificationBuilder.setLargeIcon(icon as Bitmap)
                        // A SecurityException from notify is dropped, so the notification is
                        // simply not shown.
                        try {
                            with (NotificationManagerCompat.from(this)) {
                                notify(notificationId, notificationBuilder.build())
                            }
                        } catch (e: SecurityException) {
                            // be silent
                        }
                    }
                }
            }, IgnoreErrorConsumer)
        } catch (e: Exception) {
            // be silent
        }
    }

    /**
     * Stores the token under "fmToken". apply updates the in-memory preferences at once, so the
     * profile update started next already sees the new value. SuccessConsumer and ErrorConsumer
     * discard its result.
     */
    object TokenStore {
        fun saveToken(token: String) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(app)
            preferences.edit().putString("fmToken", token).apply()
            Single.create(FirebaseRepository::updateOwnerProfile).subscribe(SuccessConsumer, ErrorConsumer)
        }
    }

    /**
     * FCM calls this when a registration token is issued or rotated.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        TokenStore.saveToken(token)
    }
}
