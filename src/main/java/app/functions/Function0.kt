/*
 * Declares a callable with no parameters that returns a covariant result R.
 */
package app.functions

interface Function0<out R> : kotlin.Function<R> {
    operator fun invoke(): R
}
