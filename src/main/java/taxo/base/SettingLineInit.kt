/*
 * Accepts a VSettingLine and leaves it exactly as it was passed.
 */
package taxo.base

import taxo.base.ui.settings.VSettingLine

internal object SettingLineInit  : (VSettingLine) -> Unit {
    override fun invoke(view: VSettingLine) {
    }
}
