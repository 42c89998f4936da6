/*
 * Routes a click to the activity: actionType 0 goes back, and any other value hides its dialog.
 */
package taxo.base

import android.view.View

class ActivityClickListener(val activity: BaseActivity, val actionType: Int) : View.OnClickListener {

	override fun onClick(view: View?) {
		when (actionType) {
			0 -> activity.onBackPressed()
			else -> activity.hideDialog(false)
		}
	}

}
