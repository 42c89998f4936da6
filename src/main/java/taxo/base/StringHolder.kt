/*
 * An immutable wrapper around one nullable String value.
 */
package taxo.base

class StringHolder(val value: String?)
