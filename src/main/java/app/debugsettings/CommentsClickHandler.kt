/*
 * On tap, posts the country's remote-config comments URL as a navigation event on the view model,
 * or a fixed contact page when that URL is null, then logs the tap.
 */
package app.debugsettings

import app.debugsettings.FeedbackHelpActionState.NavigateToFeedbackLink
import com.alvolio.util.ConsumableEvent

internal class CommentsClickHandler(
    private val viewModel: FeedbackHelpViewModel
) : () -> Unit {
    override fun invoke() {
        val fbkhlpCommentsUrl = viewModel.remoteConfigHelper.getCountryConfigUrls().fbkhlpCommentsUrl
        viewModel.feedbackHelpActionState.value = ConsumableEvent(
            NavigateToFeedbackLink(fbkhlpCommentsUrl ?: "https://pizzeria.example/en-us/contact-us/customers/")
        )
        viewModel.firebaseAnalyticsUtil.logEvent("tap_FBKHLP_Comments")
    }
}
