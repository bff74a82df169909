package app.account

import androidx.lifecycle.Observer
import com.alvolio.account.UpdateFragment

class UpdateErrorObserver(
    private val fragment: UpdateFragment
) : Observer<String> {
    override fun onChanged(errorMessage: String) {
        // Empty strings are skipped, so this observer never clears the first-name error.
        if (errorMessage.isNotEmpty()) {
            fragment.binding.cardNumberLayout.error = errorMessage
        }
    }
}
