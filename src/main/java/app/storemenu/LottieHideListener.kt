/*
 * Hides the given Lottie view when its animation ends; start and repeat need no action.
 */
package app.storemenu

import android.animation.Animator
import app.ui.helpers.hideView
import com.airbnb.lottie.LottieAnimationView

internal class LottieHideListener(
    private val animationView: LottieAnimationView,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // NO-OP
    }

    override fun onAnimationEnd(animation: Animator) {
        animationView.hideView()
    }

    /**
     * Cancelling needs no handling because Animator.cancel also calls onAnimationEnd, which hides
     * the view.
     */
    override fun onAnimationCancel(animation: Animator) {
        // NO-OP
    }

    override fun onAnimationRepeat(animation: Animator) {
        // NO-OP
    }
}
