/*
 * Map from string keys to numbers, parsed from JSON and kept sorted by key.
 */
package taxo.base.firebase

import java.io.Serializable
import java.util.TreeMap

internal class StatListJSON : TreeMap<String, Double>(), Serializable
