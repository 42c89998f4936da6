/*
 * Marks messages as read in a private preferences file; BaseSingletone.appContext must be set
 * before the first access.
 */
package taxo.base

import android.content.Context
import android.content.SharedPreferences

object MessagePrefs {

    private val prefs: SharedPreferences = BaseSingletone.appContext!!.getSharedPreferences("messages", Context.MODE_PRIVATE)
    val version: Int = 1

    fun markMessagesRead() {
        prefs.edit().putBoolean("m" + 0, true).apply()
    }

}
