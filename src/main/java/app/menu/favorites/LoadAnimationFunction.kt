/*
 * Acts on a true flag by giving long-press haptic feedback and then either playing the current
 * item's configured animation or, when the item has none, leaving at once through shareOrGoBack.
 * When an animation plays, leaving happens later through the listeners attached here:
 * AnimationEndListener when playback ends and LottieFailureListener when the composition fails to
 * load. A false flag does nothing.
 */
package app.menu.favorites

import android.view.HapticFeedbackConstants
import android.widget.ImageView
import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment
import app.customization.CustomizationManager
import app.ui.helpers.hideView
import app.ui.helpers.showView
import logging.Logger

class LoadAnimationFunction(
    private val fragment: MenuItemDetailsFragment,
) : (Boolean) -> Unit {
    override fun invoke(item: Boolean) {
        if (item) {
            fragment.binding.root.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

            if (fragment.viewModel.customizationHelper.isMenuItemAnimated(fragment.viewModel.menuItem.menuItemCode)) {
                try {
                    if (fragment.viewModel.customizationHelper.isMenuItemAnimated(fragment.viewModel.menuItem.menuItemCode)) {
                        // The failure listener is attached before the composition is set, so a
                        // load failure still hides the view and leaves the screen.
                        fragment.binding.animationView.setFailureListener(LottieFailureListener(fragment))
                        fragment.binding.animationView.run {
                            addAnimatorListener(AnimationEndListener(fragment))
                            // When loadComposition returns null, setComposition is skipped and the
                            // view plays whatever composition it already holds.
                            CustomizationManager.loadComposition(fragment.viewModel.customizationHelper.getMenuItemAnimationFile())
                                ?.let { setComposition(it) }
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            showView()
                            playAnimation()
                        }
                    }
                } catch (e: Exception) {
                    fragment.binding.animationView.hideView()
                    Logger.error(e)
                }
            } else {
                fragment.shareOrGoBack()
            }
        }
    }
}
