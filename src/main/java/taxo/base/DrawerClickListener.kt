package taxo.base

import android.view.View

class DrawerClickListener(val activity: BaseActivity, val actionType: Int) : View.OnClickListener {

	override fun onClick(view: View?) {
		// actionType 0 opens the drawer; any other value hides the hint.
		when (actionType) {
			0 -> activity.vDrawerLayout.open()
			else -> activity.hideHint()
		}
	}

}
