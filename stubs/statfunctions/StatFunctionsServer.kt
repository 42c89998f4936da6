// Local replacement of the backend's statistics HTTP functions (https://stat-functions.example/..., not
// reachable here), on the JDK's own HTTP server. It computes each list from the data that the Realtime
// Database replacement holds under drivers/{driverId}/statistic/month/m{YYYYMM}/shift/s{shiftStart}
// (ride/r{start}: a StatRide as JSON, rideIncome/r{start}: the owner's income for that ride). A ride's income is
// its rideIncome entry, else its own income (a13), else its original income (a3); its distance is a4.
// Start it in the app's own process (under Robolectric: inside the sandbox, as the app's classes are), then
// point the app's setting, the system property "stat.functions.url", at the base URL that start() returns.
package statfunctions

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object StatFunctionsServer {

    private var server: HttpServer? = null

    /** Listens on this machine's loopback address (port 0: any free port); returns the base URL, ending in "/". */
    @JvmStatic
    fun start(port: Int): String = synchronized(this) {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        server = running
        "http://${running.address.hostString}:${running.address.port}/"
    }

    @JvmStatic
    fun stop() = synchronized(this) {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val (code, body) = try {
            answer(exchange.requestURI.path.trim('/'), query)?.let { 200 to it.toString() } ?: (404 to "")
        } catch (e: NoSuchElementException) {
            400 to (e.message ?: "")
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The function's answer, or null for an unknown function; a missing parameter throws NoSuchElementException. */
    private fun answer(function: String, query: Map<String, String>): JsonElement? {
        val months = read("drivers/${query.getValue("driverId")}/statistic/month")
        val shifts = { monthId: String -> (months[monthId] as? Map<*, *>)?.get("shift") as? Map<*, *> ?: emptyMap<String, Any>() }
        return when (function) {
            "getStatMonthIncomeList" -> table(months.keys) { income(shifts(it).values) }
            "getStatMonthDistList" -> table(months.keys) { distance(shifts(it).values) }
            "getStatShiftIncomeList" -> shifts(query.getValue("monthId")).let { s -> table(s.keys) { income(listOf(s[it])) } }
            "getStatShiftDistList" -> shifts(query.getValue("monthId")).let { s -> table(s.keys) { distance(listOf(s[it])) } }
            "getStatAllRidesInShift" -> (shifts(query.getValue("monthId"))[query.getValue("shiftId")] as? Map<*, *>).let { shift ->
                Gson().toJsonTree(mapOf("ride" to (shift?.get("ride") ?: emptyMap<String, Any>()),
                    "rideIncome" to (shift?.get("rideIncome") ?: emptyMap<String, Any>())))
            }
            else -> null
        }
    }

    private fun table(keys: Collection<*>, value: (String) -> Number) =
        JsonObject().apply { keys.forEach { addProperty(it as String, value(it)) } }

    private fun income(shifts: Collection<*>) = shifts.flatMap(::rides).fold(BigDecimal.ZERO) { sum, ride -> sum + ride.first }

    private fun distance(shifts: Collection<*>) = shifts.flatMap(::rides).sumOf { it.second }

    /** Income and distance of each ride of a shift node. */
    private fun rides(shift: Any?): List<Pair<BigDecimal, Long>> {
        val incomes = (shift as? Map<*, *>)?.get("rideIncome") as? Map<*, *> ?: emptyMap<String, Any>()
        return ((shift as? Map<*, *>)?.get("ride") as? Map<*, *>).orEmpty().map { (key, json) ->
            val ride = JsonParser.parseString(json as String).asJsonObject
            val income = incomes[key]?.let { BigDecimal(it.toString()) } ?: (ride["a13"] ?: ride["a3"])?.asBigDecimal
            (income ?: BigDecimal.ZERO) to (ride["a4"]?.asLong ?: 0L)
        }
    }

    /** The node at path as a map; the database replacement answers a single-value read at once, on this thread. */
    private fun read(path: String): Map<*, *> {
        var value: Any? = null
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                value = snapshot.value
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
        return value as? Map<*, *> ?: emptyMap<String, Any>()
    }
}
