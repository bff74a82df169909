/*
 * Click handler that posts the configured termsOfService URL to urlEvent, unchanged; no fallback
 * is applied.
 */
package app.legal

import com.alvolio.util.ConsumableEvent

class LoadTermsOfService(
    private val viewModel: LegalViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.urlEvent.value = ConsumableEvent(viewModel.firebaseRemoteConfigHelper.getCountryConfigUrls().termsOfService)
    }
}
