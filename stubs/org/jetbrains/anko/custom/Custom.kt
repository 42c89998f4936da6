// Replacement for Anko's custom-view builder (org.jetbrains.anko.custom), which no registry here
// serves: written from this project's callers. See stubs/org/jetbrains/anko/Anko.kt.
package org.jetbrains.anko.custom

import android.content.Context
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Creates a view with [factory] in the manager's context (wrapped with [theme] unless it is 0),
 * runs [init] on it, adds it to the manager and returns it.
 */
inline fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = factory(ctx)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
