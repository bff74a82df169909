/*
 * Shows the helperLazy dialog in the child fragment manager on true and dismisses it on false. The
 * first read of helperLazy.value builds the helper, even for false.
 */
package app.account

import androidx.lifecycle.Observer
import com.alvolio.account.CreateAccountFragment

class CreateAccountDialogObserver(
    private val fragment: CreateAccountFragment
) : Observer<Boolean> {
    override fun onChanged(showProfileVerifyDialog: Boolean) = fragment.run {
        if (showProfileVerifyDialog == true) {
            helperLazy.value.show(childFragmentManager)
        } else {
            helperLazy.value.dismiss()
        }
    }
}
