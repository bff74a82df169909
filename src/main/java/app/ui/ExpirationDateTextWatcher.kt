/*
 * Puts a SlashSpan on the second character of the expiry field, so the text shows as MM / YY
 * without a slash stored in it.
 */
package app.ui

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import com.alvolio.views.ExpirationDateEditText

class ExpirationDateTextWatcher(private val editText: ExpirationDateEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(data: Editable?) {
        data?.also {
            if (it.isNotEmpty()) {
                // The span needs a second character; for "0525" it covers the "5" at index 1,
                // which SlashSpan draws as "5 / ", so the field shows "05 / 25".
                if (1 <= it.length && 2 <= it.length) {
                    it.setSpan(SlashSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
}
