package taxo.base

import android.view.View

class ParamClickListener(private val payload: Any, private val type: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		// Payload must match type: a (String) -> Unit for 0, otherwise a DrawerMenuItem.
		when (type) {
			0 -> TaximeterButtonClick.onClick(payload as (String) -> Unit, view)
			else -> (payload as DrawerMenuItem).action.invoke()
		}
	}
}
