/*
 * A plain exception carrying one message; DatabaseError.toDbException builds it from code, message
 * and details.
 */
package taxo.base

class DBException(msg: String) : Exception(msg)
