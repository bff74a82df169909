/*
 * On tap, posts the country's remote-config feedback URL as a navigation event, or the same
 * contact page the comments row falls back to, then logs the tap to analytics.
 */
package app.debugsettings

import app.debugsettings.FeedbackHelpActionState.NavigateToFeedbackLink
import com.alvolio.util.ConsumableEvent

internal class FeedbackClickHandler(
    private val viewModel: FeedbackHelpViewModel
) : () -> Unit {
    override fun invoke() {
        val fbkhlpFeedbackUrl = viewModel.remoteConfigHelper.getCountryConfigUrls().fbkhlpFeedbackUrl
        viewModel.feedbackHelpActionState.value = ConsumableEvent(
            NavigateToFeedbackLink(fbkhlpFeedbackUrl ?: "https://pizzeria.example/en-us/contact-us/customers/")
        )
        viewModel.firebaseAnalyticsUtil.logEvent("tap_FBKHLP_Feedback")
    }
}
