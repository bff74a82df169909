/*
 * Handles the biometric switch on the summary screen. Turning it on starts
 * enableBiometricLoginCoroutine with the account password. Turning it off clears the stored
 * biometric flags and id, but only while fragment.initialized is false.
 */
package app.account

import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import app.ui.helpers.toStringOrEmpty
import com.alvolio.account.SummaryFragment

class SummaryBiometricToggleListener internal constructor(
    private val fragment: SummaryFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // The password is read at toggle time, before the coroutine starts; a null account
            // gives a null password that goes through toStringOrEmpty.
            val raw = fragment.viewModel.account?.password.toStringOrEmpty()
            // launchWhenCreated runs the block once the lifecycle is at least CREATED and suspends
            // it while below that state.
            fragment.lifecycleScope.launchWhenCreated(
                { fragment.enableBiometricLoginCoroutine(raw) },
            )
        } else if (!fragment.initialized) {
            fragment.viewModel.accountUtil.sharedPreferencesHelper.apply {
                writeBoolean("BIOMETRIC_ENROLLED_SKIP", false)
                writeBoolean("BIOMETRIC_ENROLLED", false)
                writeBoolean("BIOMETRIC_ENABLED", false)
                remove("biometricAuthUserId")
            }
        }
    }
}
