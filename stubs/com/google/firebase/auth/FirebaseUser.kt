// Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served): the signed-in user. Each sign-in
// makes a new one, and two users are equal only if they are the same object.
package com.google.firebase.auth

class FirebaseUser internal constructor(val uid: String, val email: String?)
