/*
 * Builds the feedback help column from three rows in order: FrequentlyAskedQuestions,
 * ProductServiceFeedback and GeneralQuestionsCommentsFeedback. Each row gets a localized label, a
 * URL and a click handler bound to the same view model.
 */
package app.debugsettings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.alvolio.R

internal class FeedbackHelpColumnContent(
    private val viewModel: FeedbackHelpViewModel
) {
    /** Content of the feedback help screen. */
    @Composable
    operator fun ColumnScope.invoke() {
        // Each URL here reads the same remote-config field with the same fallback as its click
        // handler, so the URL a row receives matches the one its handler posts on tap. Change both
        // together. getCountryConfigUrls is called once per row on every composition.
        val fbkhlpFaqContentDescription: String = viewModel.resourceUtil.getContextString(R.string.fbkhlp_faq)
        val fbkhlpFaqUrl: String? = viewModel.remoteConfigHelper.getCountryConfigUrls().fbkhlpFaqUrl
        FrequentlyAskedQuestions(fbkhlpFaqContentDescription, fbkhlpFaqUrl ?: "https://pizzeria.example/en-us/faq", FaqClickHandler(viewModel))
        val fbkhlpFeedbackContentDescription: String = viewModel.resourceUtil.getContextString(R.string.fbkhlp_feedback)
        val fbkhlpFeedbackUrl: String? = viewModel.remoteConfigHelper.getCountryConfigUrls().fbkhlpFeedbackUrl
        ProductServiceFeedback(fbkhlpFeedbackContentDescription, fbkhlpFeedbackUrl ?: "https://pizzeria.example/en-us/contact-us/customers/", FeedbackClickHandler(viewModel))
        val fbkhlpCommentsContentDescription = viewModel.resourceUtil.getContextString(R.string.fbkhlp_comments)
        val fbkhlpCommentsUrl: String? = viewModel.remoteConfigHelper.getCountryConfigUrls().fbkhlpCommentsUrl
        GeneralQuestionsCommentsFeedback(fbkhlpCommentsContentDescription, fbkhlpCommentsUrl ?: "https://pizzeria.example/en-us/contact-us/customers/", CommentsClickHandler(viewModel))
    }
}
