/*
 * Shows a non-empty message as the input layout's error. An empty message leaves any current error
 * unchanged.
 */
package app.account

import com.alvolio.account.UpdateFragment

class UpdateErrorShower(
    private val fragment: UpdateFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        if (message.isNotEmpty()) {
            val binding = fragment.binding
            binding.inputLayout.error = message
        }
    }
}
