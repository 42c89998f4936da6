/*
 * Holds one DispatchState per company in a mutable map keyed by string.
 */
package taxo.disp

class AppState() {
    val companies: HashMap<String, DispatchState> = HashMap()
}
