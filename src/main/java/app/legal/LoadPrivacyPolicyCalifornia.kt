/*
 * Click handler for the state privacy policy entry. It posts privacyPolicyCalifornia or, when that
 * is null, the same fallback literal that LegalScreenContent gives the row.
 */
package app.legal

import com.alvolio.util.ConsumableEvent

class LoadPrivacyPolicyCalifornia(
    private val viewModel: LegalViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.urlEvent.value = ConsumableEvent(
            viewModel.firebaseRemoteConfigHelper.getCountryConfigUrls().privacyPolicyCalifornia
                ?: "https://pizzeria.example/en-us/MobilePrivacyPolicy/enussl"
        )
    }
}
