/*
 * Routes view clicks by kind: kind 0 copies a string payload through the owning driver details
 * screen, and any other kind opens a details screen for the driver payload from the drivers list.
 */
package taxo.disp.home

import android.view.View
import taxo.disp.BaseDetailsScreen
import taxo.disp.Driver

class ClickListener(
    val owner: BaseDetailsScreen,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (owner as FDriverDetails).copyCodeToClipboard(payload as String, v)
            }
            else -> {
                val f = owner as FDriversList
                val driver = payload as Driver
                f.activity?.pushFragment(
                        FDriverDetails(f.company.id, driver, false)
                )
            }
        }
    }
}
