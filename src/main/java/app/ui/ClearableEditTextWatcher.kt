/*
 * Shows the clear button of a ClearableEditText while it holds text and hides it once it is
 * emptied. It reacts only to edits made while the field has focus; the other two callbacks do
 * nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.alvolio.views.ClearableEditText

class ClearableEditTextWatcher(private val editText: ClearableEditText) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (editText.isFocused) {
            // A null sequence counts as empty.
            ClearableEditText.setClearButtonVisible(editText, sequence?.isNotEmpty() == true)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
