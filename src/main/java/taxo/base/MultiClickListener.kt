/*
 * Passes a click to a stored function: types 0 and 1 call it with the view, and any other type
 * calls it with no arguments.
 */
package taxo.base

import android.view.View

class MultiClickListener(private val handler: Function<*>, private val type: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (type) {
			0 -> (handler as (View) -> Unit).invoke(view)
			1 -> (handler as (View) -> Unit).invoke(view)
			else -> (handler as () -> Unit).invoke()
		}
	}
}
