/*
 * Shows the first two views when an animation starts and hides them when it ends, then sets all
 * three views to LAYER_TYPE_NONE. The third view's visibility is never changed here.
 */
package custom.menu

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView

class LayerResetAnimatorListener(
    firstView: ImageView,
    secondView: ImageView,
    thirdView: ImageView
) : Animator.AnimatorListener {

    val firstView: View = firstView
    val secondView: View = secondView
    val thirdView: View = thirdView

    /**
     * A canceled Android Animator still receives onAnimationEnd, so a cancel also hides and resets
     * the views.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        firstView.makeInvisible()
        secondView.makeInvisible()
        firstView.setLayerType(View.LAYER_TYPE_NONE, null)
        secondView.setLayerType(View.LAYER_TYPE_NONE, null)
        thirdView.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        firstView.showView()
        secondView.showView()
    }
}
