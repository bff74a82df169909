/*
 * Listens to the cross-fade animator set. When the animation starts it shows the incoming view. At
 * the end it hides the other two views and drops every view and topping image back to no layer.
 */
package custom.menu

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView

class CrossFadeListener(
  private val fadeInView: ImageView,
  private val fadeOutView: ImageView,
  private val thirdView: ImageView,
  private val leftImages: HashMap<String, ImageView>?,
  private val rightImages: HashMap<String, ImageView>?,
) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {
    fadeInView.showView()
  }

  override fun onAnimationEnd(animation: Animator) {
    fadeOutView.makeInvisible()
    thirdView.makeInvisible()
    // Undoes the hardware layers that crossFade set before it started the animation.
    setLayerTypes(fadeOutView, thirdView, fadeInView, View.LAYER_TYPE_NONE)
    setImagesLayerType(leftImages, rightImages, View.LAYER_TYPE_NONE)
  }

  override fun onAnimationCancel(animation: Animator) {
    // do nothing
  }

  override fun onAnimationRepeat(animation: Animator) {
    // do nothing
  }
}
