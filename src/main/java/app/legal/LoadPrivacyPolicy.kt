/*
 * Click handler that posts the configured privacyPolicy URL to urlEvent, unchanged and with no
 * fallback.
 */
package app.legal

import com.alvolio.util.ConsumableEvent

class LoadPrivacyPolicy(
    private val viewModel: LegalViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.urlEvent.value = ConsumableEvent(viewModel.firebaseRemoteConfigHelper.getCountryConfigUrls().privacyPolicy)
    }
}
