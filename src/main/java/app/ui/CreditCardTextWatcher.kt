/*
 * Hands each finished edit of a CreditCardEditText to its static format routine; the before and
 * during callbacks do nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.alvolio.views.CreditCardEditText

class CreditCardTextWatcher(private val editText: CreditCardEditText) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Runs once the change is applied; a null editable is passed on as is.
        CreditCardEditText.format(editText, editable)
    }
}
