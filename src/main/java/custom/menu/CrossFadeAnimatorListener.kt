package custom.menu

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView

/**
 * Listener of the crust split: the two halves are shown when it starts; when it ends the whole
 * crust is hidden and the crusts and topping images drop their hardware layers.
 */
class CrossFadeAnimatorListener(
    private val leftCrust: ImageView,
    private val rightCrust: ImageView,
    private val wholeCrust: ImageView,
    private val leftImages: Map<String, ImageView>?,
    private val rightImages: Map<String, ImageView>?,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        leftCrust.showView()
        rightCrust.showView()
    }

    override fun onAnimationEnd(animation: Animator) {
        wholeCrust.makeInvisible()
        for (view in listOf(leftCrust, rightCrust, wholeCrust)) view.setLayerType(View.LAYER_TYPE_NONE, null)
        leftImages?.values?.forEach { it.setLayerType(View.LAYER_TYPE_NONE, null) }
        rightImages?.values?.forEach { it.setLayerType(View.LAYER_TYPE_NONE, null) }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
