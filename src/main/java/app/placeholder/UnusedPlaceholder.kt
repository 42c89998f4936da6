/*
 * Declares an empty private class with no members or behaviour.
 */
package app.placeholder

private class UnusedPlaceholder {
}
