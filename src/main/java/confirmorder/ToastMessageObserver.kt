/*
 * Shows each non-null message as a toast; nothing happens for null or while the fragment has no
 * context.
 */
package confirmorder

import app.ui.helpers.showToast

class ToastMessageObserver(private val fragment: CreateAccountFragment) : Function1<String?, Unit> {
    override fun invoke(msg: String?) {
        msg?.let { message ->
            fragment.context?.let { showToast(it, 1, message) }
        }
    }
}
