/*
 * Ignores its Int argument, clears the deep link state, then finishes the activity with a fade.
 */
package deeplink

import com.alvolio.common.deeplink.DeepLinkActivity

class DeepLinkCleanupAction constructor(private val activity: DeepLinkActivity) : (Int) -> Unit {
    override fun invoke(which: Int) {
        activity.viewModel.clearDeepLinkState()
        activity.finishWithFade()
    }
}
