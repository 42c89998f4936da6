// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth; needs Google's servers): the account
// a sign-in result carries. Its ID token is made here, unsigned: base64url of {"sub": id, "email": email}; the
// Firebase Auth stand-in signs in the user it names.
package com.google.android.gms.auth.api.signin

import com.google.gson.JsonObject
import java.io.Serializable
import java.util.Base64

class GoogleSignInAccount(val id: String, val email: String?) : Serializable {

    val idToken: String? = JsonObject().apply {
        addProperty("sub", id)
        addProperty("email", email)
    }.toString().let { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
}
