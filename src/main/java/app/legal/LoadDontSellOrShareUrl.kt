/*
 * Click handler for the opt-out entry. It posts dontSellOrShareUrl, or the fallback literal when
 * that is null, to the view model's urlEvent.
 */
package app.legal

import com.alvolio.util.ConsumableEvent

class LoadDontSellOrShareUrl(
    private val viewModel: LegalViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.urlEvent.value = ConsumableEvent(
            viewModel.firebaseRemoteConfigHelper.getCountryConfigUrls().dontSellOrShareUrl
                ?: "https://privacyportal.onetrust.com/webform/YOUR_WEBFORM_ID/YOUR_FORM_ID"
        )
    }
}
