/*
 * Observer that shows the message dialog's Lottie throbber view when given true and hides it when
 * given false.
 */
package app.galbemex

import app.ui.helpers.hideView
import app.ui.helpers.showView

internal class ThrobberVisibilityHandler(private val fragment: PrizeMessageDialogFragment) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        val throbberView = fragment.binding.throbberLottieView
        when (show) {
            true -> throbberView.showView()
            else -> throbberView.hideView()
        }
    }
}
