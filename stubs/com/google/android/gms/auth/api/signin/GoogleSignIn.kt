// Stand-in for Google Sign-In (play-services-auth; signing in needs Google's servers): a plain stand-in. The
// sign-in Intent is recorded, not answered: the result Intent, given back to the app, carries the chosen
// GoogleSignInAccount as the Serializable extra "googleSignInAccount".
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    internal const val EXTRA_ACCOUNT = "googleSignInAccount"

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient()

    /** A result without an account fails with status 12501, a cancelled sign-in. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        (data?.getSerializableExtra(EXTRA_ACCOUNT) as? GoogleSignInAccount)?.let { Tasks.forResult(it) }
            ?: Tasks.forException(ApiException(Status(12501)))
}
