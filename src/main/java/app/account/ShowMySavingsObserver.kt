/*
 * Plays the my-savings animation when told to show it. The animation URL comes from the animation
 * settings, and the view is shown and then played. A failure, whether thrown during setup or
 * reported later by the view, hides the view.
 */
package app.account

import logging.Logger
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.ui.helpers.toStringOrEmpty
import com.alvolio.account.ShowMySavingsFragment

class ShowMySavingsObserver(private val fragment: ShowMySavingsFragment) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        // A false value leaves the view as it is; it is neither hidden nor stopped.
        if (show) {
            with(fragment) {
                try {
                    with(binding) {
                        // Registered before the URL is set, so a load failure the view reports
                        // later also hides it.
                        mySavingsAnimationView.setFailureListener { binding.mySavingsAnimationView.hideView() }
                        val url = viewModel.animationsHelper
                            .settings
                            .getAnimationSettings()
                            ?.superPromotionsAnimationUrl
                        // Missing settings or a missing URL give null here, which is converted
                        // with toStringOrEmpty before loading.
                        mySavingsAnimationView.setAnimationFromUrl(url.toStringOrEmpty())
                        mySavingsAnimationView.showView()
                        mySavingsAnimationView.playAnimation()
                    }
                } catch (e: Exception) {
                    with(binding) {
                        mySavingsAnimationView.hideView()
                    }
                    // The exception is logged after the view is hidden and is not rethrown.
                    Logger.log(e)
                }
            }
        }
    }

}
