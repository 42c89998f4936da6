// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database is not served): the value of one
// node of the local tree at the time of an event. getValue(Class) maps it onto a bean through Gson (nested
// beans and maps of beans; keys the bean lacks are ignored); value gives it raw, whole numbers as Long.
package com.google.firebase.database

class DataSnapshot internal constructor(private val ref: DatabaseReference, private val node: Any?) {

    val key: String?
        get() = ref.key

    /** String, Long, Double, Boolean, a HashMap of these, or null when the node holds nothing. */
    val value: Any?
        get() = plain(node)

    val children: Iterable<DataSnapshot>
        get() = (node as? Map<*, *>)?.map { (k, v) -> DataSnapshot(ref.child(k as String), v) } ?: emptyList()

    fun <T> getValue(valueType: Class<T>): T? =
        node?.let { FirebaseDatabase.gson.fromJson(FirebaseDatabase.toJson(it), valueType) }

    fun child(path: String) =
        DataSnapshot(ref.child(path), FirebaseDatabase.at(node, DatabaseReference.segments(path)))

    fun hasChild(path: String) = FirebaseDatabase.at(node, DatabaseReference.segments(path)) != null

    private fun plain(node: Any?): Any? =
        if (node is Map<*, *>) node.entries.associateTo(HashMap<String, Any?>()) { (k, v) -> k as String to plain(v) } else node
}
