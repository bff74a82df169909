/*
 * Click handler that always posts true to licensesEvent; it carries no URL.
 */
package app.legal

import com.alvolio.util.ConsumableEvent

class ShowOpenSourceLicenses(
    private val viewModel: LegalViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.licensesEvent.value = ConsumableEvent(true)
    }
}
