/*
 * Adapts a no-argument lambda into a View click listener that ignores the clicked view.
 */
package taxo.base

import android.view.View

class FunctionClickListener(private val mode: Int, private val action: () -> Unit) : View.OnClickListener {
	override fun onClick(view: View) {
		// Every mode runs action directly.
		when (mode) {
			0 -> action()
			else -> action.invoke()
		}
	}
}
