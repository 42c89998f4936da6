// Stand-in for Firebase Realtime Database's ServerValue (firebase-database is not served): a placeholder that
// the local tree replaces with the time of the write, in millis.
package com.google.firebase.database

object ServerValue {
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}
