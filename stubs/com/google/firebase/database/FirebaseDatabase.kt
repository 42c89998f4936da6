// Stand-in for Firebase Realtime Database (firebase-database is not served): a working local replacement.
// Each instance holds one tree of values (maps of String keys; leaves String, Long, Double or Boolean; an empty
// node is no node). Value listeners fire at once and again after every write that changes their node, local
// writes included, on the thread that registers or writes (an event raised inside a listener waits until that
// listener returns). Writes apply at once. With setPersistenceEnabled(true) the tree is kept in
// <localDir("database")>/<instance>.json (see ../LocalFiles.kt) and read back from there.
package com.google.firebase.database

import com.google.firebase.localDir
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.math.BigDecimal
import java.security.SecureRandom
import java.util.TreeMap

class FirebaseDatabase private constructor(private val name: String) {

    private class Registration(val path: List<String>, val listener: ValueEventListener) {
        @Volatile var active = true
    }

    private val lock = Any()
    private var root: Any? = null
    private var file: File? = null
    private val registrations = ArrayList<Registration>()

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    /**
     * Starts this instance afresh, as a new start of the app does (App.onCreate calls it first thing): drops
     * the listeners and, when enabled, reads the tree back from disk, else starts empty.
     */
    fun setPersistenceEnabled(isEnabled: Boolean) = synchronized(lock) {
        registrations.forEach { it.active = false }
        registrations.clear()
        file = if (isEnabled) File(localDir("database"), "$name.json") else null
        root = file?.takeIf { it.exists() }?.let { fromJson(JsonParser.parseString(it.readText())) }
    }

    /** Puts each value (null deletes) at its path in one write, then tells the listeners whose node changed. */
    internal fun write(changes: List<Pair<List<String>, Any?>>) {
        val events = ArrayList<() -> Unit>()
        synchronized(lock) {
            val old = root
            root = changes.fold(old) { node, (path, value) -> put(node, path, 0, value) }
            file?.let { target ->
                target.parentFile?.mkdirs()
                File(target.path + ".tmp").apply { writeText(gson.toJson(toJson(root))) }.renameTo(target)
            }
            registrations.forEach { r ->
                val value = at(root, r.path)
                if (at(old, r.path) != value) events += { deliver(r, value) }
            }
        }
        dispatch(events)
    }

    internal fun listen(path: List<String>, listener: ValueEventListener, keep: Boolean) {
        val registration = Registration(path, listener)
        val value = synchronized(lock) {
            if (keep) registrations += registration
            at(root, path)
        }
        dispatch(listOf({ deliver(registration, value) }))
    }

    internal fun unlisten(path: List<String>, listener: ValueEventListener) = synchronized(lock) {
        registrations.removeAll { r -> (r.path == path && r.listener === listener).also { if (it) r.active = false } }
    }

    private fun deliver(registration: Registration, value: Any?) {
        if (registration.active) {
            registration.listener.onDataChange(DataSnapshot(DatabaseReference(this, registration.path), value))
        }
    }

    companion object {
        private val instances = HashMap<String, FirebaseDatabase>()
        private val pending = ThreadLocal<ArrayDeque<() -> Unit>>()
        private val random = SecureRandom()
        private const val PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
        internal val gson = Gson()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = getInstance("default")

        /** One instance per database URL; its file is named after the URL. */
        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase = synchronized(instances) {
            instances.getOrPut(url) { FirebaseDatabase(url.replace(Regex("[^A-Za-z0-9.-]+"), "_").trim('_')) }
        }

        /**
         * Runs events in order. An event raised while another runs on this thread (a listener that writes or
         * adds a listener) waits in the queue, so every listener sees its node's values in write order.
         */
        private fun dispatch(events: List<() -> Unit>) {
            pending.get()?.let { it.addAll(events); return }
            val queue = ArrayDeque(events)
            pending.set(queue)
            try {
                while (queue.isNotEmpty()) queue.removeFirst()()
            } finally {
                pending.remove()
            }
        }

        /** A key made on the device: 8 characters of the time in millis, then 12 random ones, so keys sort by time. */
        internal fun pushKey(): String {
            var time = System.currentTimeMillis()
            val head = CharArray(8)
            for (i in 7 downTo 0) {
                head[i] = PUSH_CHARS[(time % 64).toInt()]
                time /= 64
            }
            return String(head) + String(CharArray(12) { PUSH_CHARS[random.nextInt(64)] })
        }

        internal fun at(node: Any?, path: List<String>): Any? =
            path.fold(node) { current, key -> (current as? Map<*, *>)?.get(key) }

        /** Copies the maps along the path, so a snapshot's tree never changes under it. */
        private fun put(node: Any?, path: List<String>, index: Int, value: Any?): Any? {
            if (index == path.size) return value
            val map = TreeMap<String, Any>()
            (node as? Map<*, *>)?.forEach { (k, v) -> map[k as String] = v!! }
            val child = put(map[path[index]], path, index + 1, value)
            if (child == null) map.remove(path[index]) else map[path[index]] = child
            return map.ifEmpty { null }
        }

        /** A value as the tree keeps it: beans, maps and lists through Gson; ServerValue.TIMESTAMP becomes now. */
        internal fun toNode(value: Any?): Any? = value?.let { fromJson(gson.toJsonTree(it)) }

        private fun fromJson(element: JsonElement): Any? = when {
            element.isJsonObject -> element.asJsonObject.let { o ->
                if (o.size() == 1 && o[".sv"]?.takeIf { it.isJsonPrimitive }?.asString == "timestamp") {
                    System.currentTimeMillis()
                } else {
                    TreeMap<String, Any>().apply { o.entrySet().forEach { (k, v) -> fromJson(v)?.let { put(k, it) } } }.ifEmpty { null }
                }
            }
            element.isJsonArray -> TreeMap<String, Any>().apply {
                element.asJsonArray.forEachIndexed { i, v -> fromJson(v)?.let { put(i.toString(), it) } }
            }.ifEmpty { null }
            element.isJsonPrimitive -> element.asJsonPrimitive.let { p ->
                when {
                    p.isBoolean -> p.asBoolean
                    p.isNumber -> BigDecimal(p.asNumber.toString()).let { n ->
                        // Whole numbers come back as Long, others as Double.
                        runCatching { n.longValueExact() }.getOrElse { n.toDouble() }
                    }
                    else -> p.asString
                }
            }
            else -> null
        }

        internal fun toJson(node: Any?): JsonElement = when (node) {
            null -> JsonNull.INSTANCE
            is Map<*, *> -> JsonObject().apply { node.forEach { (k, v) -> add(k as String, toJson(v)) } }
            is Boolean -> JsonPrimitive(node)
            is Number -> JsonPrimitive(node)
            else -> JsonPrimitive(node.toString())
        }
    }
}
