// Replacement for Anko's internals (org.jetbrains.anko.internals), which no registry here serves:
// written from this project's callers, only the members they use. See stubs/org/jetbrains/anko/Anko.kt.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext

object AnkoInternals {

    /** The context that views built inside [manager] are created with. */
    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext -> manager.ctx
        else -> throw IllegalArgumentException("$manager is neither a ViewGroup nor an AnkoContext")
    }

    /** [ctx] itself for theme 0, else [ctx] wrapped with that theme. */
    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme == 0) ctx else ContextThemeWrapper(ctx, theme)

    /** Adds [view] to [manager]: a child of a ViewGroup, or the one view of an AnkoContext. */
    fun <T : View> addView(manager: ViewManager, view: T) = when (manager) {
        is ViewGroup -> manager.addView(view)
        is AnkoContext -> manager.addView(view, null)
        else -> throw IllegalArgumentException("$manager is neither a ViewGroup nor an AnkoContext")
    }

    /** Makes [view] the content view of [activity]. */
    fun <T : View> addView(activity: Activity, view: T) {
        activity.setContentView(view)
    }
}
