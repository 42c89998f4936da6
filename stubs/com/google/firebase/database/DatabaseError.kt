// Stand-in for Firebase Realtime Database's DatabaseError (firebase-database is not served). The local tree
// refuses no read, so none is raised here; listeners still take it in onCancelled.
package com.google.firebase.database

class DatabaseError(val code: Int, val message: String, val details: String)
