// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth; needs Google's servers): a plain
// stand-in, see GoogleSignIn.kt.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor() {

    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")

    /** Nothing is kept on this side to revoke. */
    fun revokeAccess(): Task<Void> = Tasks.forResult(null)
}
