/*
 * A toolbar button that runs action, always with the print icon.
 */
package taxo.base

import taxo.disp.R

class ToolbarAction(val action: () -> Unit) {

    val iconRes: Int = R.drawable.svg_print
}
