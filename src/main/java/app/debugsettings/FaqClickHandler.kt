/*
 * On tap, posts the country's remote-config FAQ URL as a navigation event on the view model, or a
 * fixed FAQ page when it is null, then logs the tap.
 */
package app.debugsettings

import app.debugsettings.FeedbackHelpActionState.NavigateToFeedbackLink
import com.alvolio.util.ConsumableEvent

internal class FaqClickHandler(
    private val viewModel: FeedbackHelpViewModel
) : () -> Unit {
    override fun invoke() {
        val fbkhlpFaqUrl = viewModel.remoteConfigHelper.getCountryConfigUrls().fbkhlpFaqUrl
        viewModel.feedbackHelpActionState.value = ConsumableEvent(
            NavigateToFeedbackLink(fbkhlpFaqUrl ?: "https://pizzeria.example/en-us/faq")
        )
        viewModel.firebaseAnalyticsUtil.logEvent("tap_FBKHLP_Faq")
    }
}
