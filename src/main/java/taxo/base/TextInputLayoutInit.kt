/*
 * Takes a TextInputLayout and returns without applying any configuration to it.
 */
package taxo.base

import com.google.android.material.textfield.TextInputLayout

internal object TextInputLayoutInit : (TextInputLayout) -> Unit {
    override fun invoke(view: TextInputLayout) {
    }
}
