package app.account

import androidx.lifecycle.Observer
import com.alvolio.account.CreateAccountFragment

/**
 * Copies the observed flag onto the create-account button's enabled state. In social login the
 * flag is applied only while isSocialLoginEnabled is true; otherwise the button keeps its current
 * state.
 */
class CreateAccountButtonObserver(
    private val fragment: CreateAccountFragment
) : Observer<Boolean> {
    override fun onChanged(isEnabled: Boolean): Unit = fragment.run {
        if (createAccountViewModel.isSocialLogin) {
            if (createAccountViewModel.isSocialLoginEnabled) {
                binding.button.isEnabled = isEnabled
            }
        } else {
            binding.button.isEnabled = isEnabled
        }
    }
}
