/*
 * Plays a long-press haptic on the create account screen's root view when invoked with true, and
 * does nothing for false.
 */
package app.account

import android.view.HapticFeedbackConstants
import com.alvolio.account.CreateAccountFragment

class CreateAccountHapticHandler(private val fragment: CreateAccountFragment) :
    (Boolean) -> Unit {
    override fun invoke(isError: Boolean) {
        if (isError) {
            fragment.binding.root.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }
}
