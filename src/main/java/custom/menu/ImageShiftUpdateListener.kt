package custom.menu

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * Moves the topping images apart with the animated value: left images to -value and right images to
 * +value along x, so they follow the crust halves while they split.
 */
class ImageShiftUpdateListener(
    private val leftImages: Map<String, ImageView>?,
    private val rightImages: Map<String, ImageView>?,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val shift = animation.animatedValue as Float
        leftImages?.values?.forEach { it.x = 0 - shift }
        rightImages?.values?.forEach { it.x = shift }
    }
}
