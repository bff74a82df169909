package custom.menu

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView

/**
 * Cross fade helper method to crossfade three views
 */
fun crossFade(
  alphaOut: ImageView,
  alphaIn: ImageView,
  alphaInSelected: ImageView,
  leftImages: HashMap<String, ImageView>?,
  rightImages: HashMap<String, ImageView>?,
  shiftPixels: Float
) {
  // Layers are hardware for the animation; CrossFadeListener sets them back to none when it ends.
  setLayerTypes(alphaOut, alphaIn, alphaInSelected, View.LAYER_TYPE_HARDWARE)
  setImagesLayerType(leftImages, rightImages, View.LAYER_TYPE_HARDWARE)

  val fadeOutAnim: ObjectAnimator = ObjectAnimator.ofFloat(alphaOut, "alpha", 1f, 0f)
  // alphaIn also fades from 1 to 0, so alphaInSelected is the only view that ends visible.
  val fadeInAnim: ObjectAnimator = ObjectAnimator.ofFloat(alphaIn, "alpha", 1f, 0f)
  val fadeInSelectedAnim: ObjectAnimator = ObjectAnimator.ofFloat(alphaInSelected, "alpha", 0f, 1f)

  val animationList = mutableListOf<Animator>(fadeOutAnim, fadeInAnim, fadeInSelectedAnim)

  // The shift value runs from shiftPixels down to 0, e.g. 40, 20, 0.
  val shiftAnim: ValueAnimator = ValueAnimator.ofFloat(shiftPixels, 0f)
  shiftAnim.addUpdateListener(ImageShiftUpdateListener(leftImages, rightImages))
  animationList.add(shiftAnim)

  val animatorSet = AnimatorSet()
  animatorSet.playTogether(animationList)
  // The listener shows alphaInSelected on start and hides alphaOut and alphaIn on end.
  animatorSet.addListener(CrossFadeListener(alphaInSelected, alphaOut, alphaIn, leftImages, rightImages))
  animatorSet.start()
}

/**
 * Shift Toppings horizontally
 */
fun shiftImagesX(shiftX: Float, leftToppings: Map<String, ImageView>?, rightToppings: Map<String, ImageView>?) {
  // Sets absolute x rather than translation: left entries go to -shiftX, right entries to +shiftX;
  // null maps are skipped.
  leftToppings?.forEach { entry -> entry.value.x = 0 - shiftX }
  rightToppings?.forEach { entry -> entry.value.x = shiftX }
}

fun setLayerTypes(alphaOut: View, alphaIn: View, alphaInSelected: View, layerType: Int) {
  alphaOut.setLayerType(layerType, null)
  alphaIn.setLayerType(layerType, null)
  alphaInSelected.setLayerType(layerType, null)
}

/**
 * Null maps are skipped, so either side may be absent.
 */
fun setImagesLayerType(leftToppings: Map<String, ImageView>?, rightToppings: Map<String, ImageView>?, layerType: Int) {
  leftToppings?.forEach {
    it.value.setLayerType(layerType, null)
  }
  rightToppings?.forEach {
    it.value.setLayerType(layerType, null)
  }
}
