/*
 * Key listener for the create-account screen that hides the soft keyboard when Enter is pressed.
 */
package app.account

import android.view.KeyEvent
import android.view.View
import com.alvolio.account.CreateAccountFragment
import app.ui.helpers.hideKeyboardFromFragment
class CreateAccountKeyListener(private val fragment: CreateAccountFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            hideKeyboardFromFragment(fragment)
            handled = true
        }
        // True consumes Enter, so the view does not process it further; every other key returns
        // false and passes through.
        return handled
    }
}
