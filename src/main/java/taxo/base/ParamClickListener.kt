package taxo.base

import android.view.View
import android.widget.TextView

class ParamClickListener(private val payload: Any, private val type: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		// Payload must match type: a (String) -> Unit for 0, otherwise a ToolbarAction.
		when (type) {
			0 -> (payload as (String) -> Unit).invoke((view as TextView).text.toString())
			else -> (payload as ToolbarAction).action.invoke()
		}
	}
}
