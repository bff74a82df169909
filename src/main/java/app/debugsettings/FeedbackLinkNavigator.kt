/*
 * Turns a feedback help action into navigation. For NavigateToFeedbackLink it parses the URL and
 * starts an ACTION_VIEW activity from the fragment, so the system picks the app that opens it.
 */
package app.debugsettings

import android.content.Intent
import android.net.Uri
import app.debugsettings.FeedbackHelpActionState.NavigateToFeedbackLink
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import com.alvolio.settings.FeedbackHelpFragment

internal class FeedbackLinkNavigator(private val fragment: FeedbackHelpFragment) : Function1<FeedbackHelpActionState, Unit> {
    override fun invoke(feedbackHelpActionState: FeedbackHelpActionState) {
        when (feedbackHelpActionState) {
            is NavigateToFeedbackLink ->
                try {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(feedbackHelpActionState.url)))
                } catch (exception: Exception) {
                    // Reached when startActivity throws, for instance ActivityNotFoundException
                    // when no app handles the link. The user then sees a dialog.
                    exception.logException()
                    fragment.requireContext().showBrowserErrorDialog()
                }
        }
    }
}
