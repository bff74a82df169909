/*
 * Listener attached to a LottieAnimationView; only the end event does work, and the start, cancel
 * and repeat callbacks are empty.
 */
package draritia

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import app.ui.helpers.hideView
/** AnimatorListener that hides the Lottie view and moves on when its animation ends. */
class LottieAnimatorListener(
    private val lottieView: LottieAnimationView,
    private val fragment: DrariTiaFragment
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        lottieView.hideView()
        // The key is removed before loadHomeAnimation is called, so it is already gone when that
        // call runs.
        fragment.mainViewModel.sharedPreferencesHelper.remove("show_create_account_animation")
        fragment.loadHomeAnimation()
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
