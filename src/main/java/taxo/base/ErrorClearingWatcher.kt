/*
 * Clears the TextInputLayout's error on every text change, so a shown validation message
 * disappears once the field is edited; the other callbacks are empty.
 */
package taxo.base

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class ErrorClearingWatcher(private val layout: TextInputLayout) : TextWatcher {
	override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

	override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
		layout.error = null
	}

	override fun afterTextChanged(editable: Editable) {}
}
