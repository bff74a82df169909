/*
 * Adapts the fragment into a string callback that shows each message as a toast, doing nothing
 * when the fragment has no context.
 */
package app.account

import app.ui.helpers.showToast
import com.alvolio.account.CreateAccountFragment

class CreateAccountToastHandler(private val fragment: CreateAccountFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.context?.showToast(0, message)
    }
}
