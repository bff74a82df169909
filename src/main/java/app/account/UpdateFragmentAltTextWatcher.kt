/*
 * Copies the trimmed text of the watched field into the view model's phoneNumber on every change;
 * the before and after callbacks do nothing.
 */
package app.account

import android.text.Editable
import android.text.TextWatcher
import com.alvolio.account.UpdateFragment

class UpdateFragmentAltTextWatcher(val fragment: UpdateFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.viewModel.phoneNumber = (sequence.toString().trim())
    }
}
