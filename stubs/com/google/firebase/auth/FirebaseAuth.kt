// Stand-in for Firebase Auth (firebase-auth is not served; signing in needs Google's servers): a plain stand-in.
// signInWithCredential takes the ID token of the Google Sign-In stand-in and signs in the user that it names
// (uid and email); the user stays signed in, in memory, until signOut.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import java.util.Base64

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = try {
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(credential.idToken))).asJsonObject
        val user = FirebaseUser(claims["sub"].asString, claims["email"]?.takeUnless { it.isJsonNull }?.asString)
        currentUser = user
        Tasks.forResult(AuthResult(user))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
