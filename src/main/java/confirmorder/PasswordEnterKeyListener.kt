/*
 * Consumes the Enter key in the password field by hiding the password error and the keyboard.
 */
package confirmorder

import android.view.KeyEvent
import android.view.View
import app.ui.helpers.hideKeyboard
import app.ui.helpers.hideView
internal class PasswordEnterKeyListener(private val owner: GuestCreateAccountFragment) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        owner.apply {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                binding.passwordError.hideView()
                hideKeyboard()
                return true
            }
        }
        // Other keys return false, so the view's default handling still runs.
        return false
    }
}
