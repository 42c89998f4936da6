/*
 * Gives any TextView it is invoked on 10dp of padding on every side.
 */
package taxo.base.ui.settings

import android.widget.TextView
import org.jetbrains.anko.dip

object VThemeLineTextStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        val pd = textView.context.dip(10)
        textView.setPadding(pd, pd, pd, pd)
    }
}
