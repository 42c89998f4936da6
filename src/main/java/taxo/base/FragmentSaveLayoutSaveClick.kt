/*
 * Adapts a no-argument save action into a view click handler that ignores its view.
 */
package taxo.base

import android.view.View

internal class FragmentSaveLayoutSaveClick(
    private val saveAction: () -> Unit
) : (View) -> Unit {

    override fun invoke(view: View) {
        saveAction()
    }

}
