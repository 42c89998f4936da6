// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (a real token needs Google's servers): a plain
// stand-in whose token is made on this machine, one per run.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() = Tasks.forResult(localToken)

    companion object {
        private val instance = FirebaseMessaging()
        private val localToken = UUID.randomUUID().toString()

        @JvmStatic
        fun getInstance() = instance
    }
}
