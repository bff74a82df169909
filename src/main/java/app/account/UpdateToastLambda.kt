/*
 * Shows non-empty error messages as a toast, and skips them silently when the fragment has no
 * context.
 */
package app.account

import app.ui.helpers.showToast
import com.alvolio.account.UpdateFragment

class UpdateToastLambda(private val fragment: UpdateFragment) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        if (errorMessage.isNotEmpty()) {
            fragment.context?.showToast(0, errorMessage)
        }
    }
}
