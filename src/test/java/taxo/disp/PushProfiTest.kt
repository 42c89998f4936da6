/*
 * Tests of FMService's handling of messaging events, the notifications it posts, the token written
 * at sign-in, and the Profi flow. push builds the service with a MESSAGING_EVENT intent carrying
 * event, driverId and ownerId extras, runs one start command and idles. notifications reads what
 * the shadow NotificationManager holds. The Profi tests check the drawer's Profi item and the
 * three-driver limit against the owner's flags in the database.
 */
package taxo.disp

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taxo.base.BaseSingletone
import taxo.disp.home.FDriverDetails
import taxo.disp.home.FDriversList

/** Push messages, the messaging token in the owner's profile, and Profi. */
class PushProfiTest : AppTest() {

    private fun storeDrivers(vararg ids: String) {
        // Writes the company info plus driver records with empty fares and dops. A notification's
        // title is expected to begin with the stored name, for example "Name d1".
        db(company()).child("info").setValue(mapOf("id" to "base", "name" to "Co"))
        ids.forEach { id ->
            db(company()).child("drivers/$id").setValue(
                mapOf("profile" to "{\"a1\":\"$id\",\"a2\":\"Name $id\"}", "fares" to "[]", "dops" to "[]"))
        }
    }

    private fun push(event: String, ownerId: String = "owner1", driverId: String = "d1") {
        // startCommand gets flags 0 and start id 1. The extras default to owner1 and d1.
        Robolectric.buildService(FMService::class.java, Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("event", event).putExtra("driverId", driverId).putExtra("ownerId", ownerId)).create().startCommand(0, 1)
        idle()
    }

    private fun notifications(): List<Notification> =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    private fun driverCount() = (read("${company()}/drivers") as Map<*, *>).size

    @Test
    fun pushMessageNotifiesAndOpensTheDriver() {
        storeDrivers("d1", "d2")
        startSignedIn()
        push("shiftOn")
        // shiftOn posts exactly one notification on the Shifts channel, with the shift-started
        // text.
        val shift = notifications().single()
        assertTrue(shift.extras.getString(Notification.EXTRA_TITLE)!!.startsWith("Name d1"))
        assertEquals(strings.shiftStarted, shift.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Shifts", shift.channelId)
        // a later notification leaves the tap on the earlier one working
        push("shiftOff", driverId = "d2")
        assertEquals(2, notifications().size)
        // The second notification must not cancel the first one's PendingIntent, so its saved
        // intent can still start the app on d1.
        assertFalse(shadowOf(shift.contentIntent).isCanceled)

        val act = start(shadowOf(shift.contentIntent).savedIntent).get()
        waitUntil("driver opened") { act.top() is FDriverDetails }
        assertEquals("d1", (act.top() as FDriverDetails).driver.profile.id)
    }

    @Test
    fun pushChannelsAndIgnoredMessages() {
        storeDrivers("d1")
        startSignedIn()
        push("driverDisconnected")
        assertEquals("Accounts", notifications().single().channelId)
        assertEquals(strings.driverDisconnected, notifications().single().extras.getString(Notification.EXTRA_TEXT))
        // A message for another owner and an unknown event post nothing, so the count stays at 1.
        push("shiftOn", ownerId = "owner2")
        push("madeUp")
        assertEquals(1, notifications().size)
    }

    @Test
    fun signInStoresTokenAndEmail() {
        val act = startSignedIn()
        waitUntil("profile written") { read("ownersPersonalInfo/owner1/fmToken") != null }
        // The token kept in default preferences under fmToken must be non-empty and equal to the
        // one in the owner's personal info.
        val token = PreferenceManager.getDefaultSharedPreferences(act).getString("fmToken", "")!!
        assertTrue(token.isNotEmpty())
        assertEquals(token, read("ownersPersonalInfo/owner1/fmToken"))
        assertEquals("owner@mail.test", read("ownersPersonalInfo/owner1/email"))
    }

    @Test
    fun profiPurchaseLeavesTheAppUnpaid() {
        storeDrivers("d1", "d2", "d3")
        val act = startSignedIn()
        // profiLevelState 1 is below Profi. The purchase attempt leaves it at 1, keeps the
        // drawer's Profi item, and stores false as the owner's profi value.
        waitUntil("billing answered") { BaseSingletone.profiLevelState.value == 1 }
        clickNode(act.drawer(), strings.menuProfi)
        assertShows(act, strings.nolimitDescription)
        act.tap(strings.tryOrBuy())
        waitUntil("progress hidden") { !act.vProgressBar.isShown }
        assertEquals(1, BaseSingletone.profiLevelState.value)
        assertTrue(composeTexts(act.drawer()).contains(strings.menuProfi))
        assertEquals(false, read("ownersPersonalInfo/owner1/profi"))

        // the fourth driver is refused; the refusal offers Profi again
        act.tap("${strings.driversLabel} (")
        act.tap("\ue633")
        assertShows(act, strings.connectedDriversLimitHint)
        act.tap(strings.tryOrBuy())
        assertShows(act, strings.nolimitDescription)
        assertEquals(3, driverCount())
        assertTrue(act.top() is FDriversList)
    }

    @Test
    fun serverFlagLiftsTheDriverLimit() {
        storeDrivers("d1", "d2", "d3")
        val act = startSignedIn()
        db("ownersFinance/owner1/profi").setValue(true)
        // The server flag alone removes the Profi item from the drawer, and then a fourth driver
        // can be added.
        waitUntil("no Profi item") { !composeTexts(act.drawer()).contains(strings.menuProfi) }
        act.tap("${strings.driversLabel} (")
        act.tap("\ue633")
        assertTrue(act.top() is FDriverDetails)
        assertEquals(4, driverCount())
    }
}
