package app.debugsettings

/**
 * One-shot navigation requests emitted by the feedback help screen.
 */
sealed class FeedbackHelpActionState {

    /** Navigate to the feedback link url passed into [url] */
    data class NavigateToFeedbackLink(val url: String) : FeedbackHelpActionState()
}
