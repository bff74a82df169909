/*
 * Watches a CvvEditText once its card type is known. When the code reaches that type's
 * security-code length with the cursor at the end, the watcher stores the code. If the code is
 * complete and advancing is enabled, it then calls advance. Only afterTextChanged acts.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.alvolio.views.CvvEditText

class CvvTextWatcher(private val editText: CvvEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(data: Editable?) {

        editText.cardType?.also { type ->
            val length = data?.length
            // For null data the length is null, which never equals the expected length.
            if (type.securityCodeLength == length) {
                // The cursor-at-end check keeps edits made in the middle of the code from
                // triggering the update.
                if (data != null && editText.selectionStart == data.length) {
                    editText.updateSecurityCode()
                    if (editText.isSecurityCodeComplete()) {
                        if (editText.shouldAdvance) {
                            editText.advance()
                        }
                    }
                }
            }
        }
    }
}
