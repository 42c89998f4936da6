// Stand-in for Firebase Cloud Messaging's RemoteMessage: a data message, its data taken from a Bundle's
// String values.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val data: Map<String, String>
        get() = bundle.keySet().mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()
}
