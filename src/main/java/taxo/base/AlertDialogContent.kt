/*
 * Fills a dialog's LinearLayout with a text line and one button whose tap closes the dialog, even
 * one shown as not closable.
 */
package taxo.base

import android.widget.LinearLayout

class AlertDialogContent(
    private val text: String,
    private val textButton: String,
    private val activity: BaseActivity
) : (LinearLayout) -> Unit {
    override fun invoke(dialogLayout: LinearLayout) {
        dialogLayout.textViewMain(text)
        dialogLayout.singleLineText(textButton) {
            activity.hideDialog(false)
        }
    }
}
