package taxo.base

import android.view.View

class FunctionClickListener(private val mode: Int, private val action: () -> Unit) : View.OnClickListener {
	override fun onClick(view: View) {
		// Mode 0 routes the click through FragmentSaveLayoutClick; any other mode runs action
		// directly.
		when (mode) {
			0 -> action()
			else -> action.invoke()
		}
	}
}
