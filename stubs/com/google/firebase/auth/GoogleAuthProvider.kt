// Stand-in for Firebase Auth's AuthCredential and GoogleAuthProvider (firebase-auth is not served): a Google
// credential is the ID token from the Google Sign-In stand-in.
package com.google.firebase.auth

open class AuthCredential internal constructor(internal val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential(idToken)
}
