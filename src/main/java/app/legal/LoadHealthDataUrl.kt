/*
 * Click handler for the consumer health data entry. It posts healthDataUrl after toStringOrEmpty
 * to urlEvent and, unlike the other optional URLs, has no literal fallback.
 */
package app.legal

import app.ui.helpers.toStringOrEmpty
import com.alvolio.util.ConsumableEvent

class LoadHealthDataUrl(
    private val viewModel: LegalViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.urlEvent.value =
            ConsumableEvent(
                viewModel.firebaseRemoteConfigHelper.getCountryConfigUrls().healthDataUrl.toStringOrEmpty()
            )
    }
}
