/*
 * A TextWatcher that copies the trimmed text into the view model's phoneNumber after each edit and
 * then updates the save button state. Its other two callbacks do nothing.
 */
package app.account

import android.text.Editable
import android.text.TextWatcher
import app.ui.helpers.toStringOrEmpty
import com.alvolio.account.ProfileFollowUpFragment

internal class ProfileFollowUpThirdWatcher(
    private val fragment: ProfileFollowUpFragment,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.apply {
            phoneNumber = s.toStringOrEmpty().trim().toString()
            // Runs after the assignment, so the save button check sees the new phone number.
            updateSaveButtonState()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
