// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served): a path in a
// local FirebaseDatabase tree. Writes apply at once and return a finished Task; paths may hold slashes.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {

    /** The last key of the path; null at the root. */
    val key: String?
        get() = path.lastOrNull()

    fun child(pathString: String) = DatabaseReference(database, path + segments(pathString))

    /** A child under a new key made on the device, sorting after the keys made before it. */
    fun push() = child(FirebaseDatabase.pushKey())

    fun setValue(value: Any?): Task<Void> = write(listOf(path to FirebaseDatabase.toNode(value)))

    /** Each key is a path below this one; a null value deletes that child. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> =
        write(update.map { (key, value) -> path + segments(key) to FirebaseDatabase.toNode(value) })

    fun removeValue(): Task<Void> = setValue(null)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listen(path, listener, true)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) = database.listen(path, listener, false)

    fun removeEventListener(listener: ValueEventListener) {
        database.unlisten(path, listener)
    }

    private fun write(changes: List<Pair<List<String>, Any?>>): Task<Void> {
        database.write(changes)
        return Tasks.forResult(null)
    }

    internal companion object {
        fun segments(pathString: String) = pathString.split('/').filter { it.isNotEmpty() }
    }
}
