/*
 * Compose UI for the feedback and help screen: a full-size Surface holds a scrollable column whose
 * contents come from FeedbackHelpColumnContent, built from the view model. The three link
 * composables follow one pattern. Each is an AccessibleTextLink whose visible header and url are
 * the same string, while the separate title text reaches accessibility only as the content
 * description. Each has its own test tag, and its click callback defaults to a no-op.
 */
package app.debugsettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.components.AccessibleTextLink
import app.ui.components.ScrollableColumn
import app.ui.components.withResourceTestTag

@Composable
fun FeedbackHelpScreen(viewModel: FeedbackHelpViewModel) {
    Surface(modifier = Modifier.fillMaxSize()) {
        ScrollableColumn {
            // Builds FeedbackHelpColumnContent from the view model and calls its invoke inside the
            // scrollable column's content lambda, so whatever it emits is laid out in that column.
            with(FeedbackHelpColumnContent(viewModel)) { invoke() }
        }
    }
}

@Composable
fun FrequentlyAskedQuestions(
    text: String,
    url: String,
    onClick: () -> Unit = {},
) {
    // Padding comes after clickable, so the padded space is part of the touch target; semantics
    // and the test tag go on the same node.
    AccessibleTextLink(
        headerText = url,
        url = url,
        modifier =
            Modifier
                .semantics { contentDescription = text }
                .withResourceTestTag("frequently_asked_questions")
                .clickable(onClick = onClick)
                .padding(top = 4.dp, bottom = 10.dp),
    )
}

@Composable
fun GeneralQuestionsCommentsFeedback(
    titleText: String,
    clickableText: String,
    onClick: () -> Unit = {},
) {
    // Same structure as FrequentlyAskedQuestions, but with a symmetric 10dp vertical padding
    // instead of 4dp top and 10dp bottom.
    AccessibleTextLink(
        headerText = clickableText,
        url = clickableText,
        modifier =
            Modifier
                .semantics { contentDescription = titleText }
                .withResourceTestTag("general_questions_comments_feedback")
                .clickable(onClick = onClick)
                .padding(vertical = 10.dp),
    )
}

@Composable
fun ProductServiceFeedback(
    titleText: String,
    clickableText: String,
    onClick: () -> Unit = {},
) {
    AccessibleTextLink(
        headerText = clickableText,
        url = clickableText,
        modifier =
            Modifier
                .semantics { contentDescription = titleText }
                .withResourceTestTag("product_service_feedback")
                .clickable(onClick = onClick)
                .padding(vertical = 10.dp),
    )
}
