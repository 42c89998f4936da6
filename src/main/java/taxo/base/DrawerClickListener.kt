package taxo.base

import android.view.View

class DrawerClickListener(val activity: BaseActivity, val actionType: Int) : View.OnClickListener {

	override fun onClick(view: View?) {
		// actionType 0 calls s() on the drawer layout; any other value hides the hint.
		when (actionType) {
			0 -> activity.vDrawerLayout.s()
			else -> activity.hideHint()
		}
	}

}
