/*
 * When the signal is true, this attaches listeners to the fragment's animation view, loads the
 * menu item's composition, and then shows and plays the view. Any exception during these steps
 * hides the view again and logs the exception.
 */
package app.storemenu

import android.widget.ImageView
import com.alvolio.storemenu.OnlineStoreMenuFragment
import app.customization.CustomizationManager
import logging.Logger
import app.ui.helpers.hideView
import app.ui.helpers.showView

/** Shows and plays the menu item's Lottie animation; hides it again if the setup fails. */
class LottieSetupObserver(val fragment: OnlineStoreMenuFragment) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        if (t == true) {
            try {
                fragment.binding.animationView.apply {
                    setFailureListener(LottieFailureListener(fragment))
                    addAnimatorListener(LottieHideListener(this))
                    // When loading returns null, setComposition is skipped but the view is still
                    // shown and played.
                    CustomizationManager.loadComposition(
                        fragment.menuViewModel.customizationHelper.getMenuItemAnimationFile(),
                    )?.let { setComposition(it) }
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    showView()
                    playAnimation()
                }
            } catch (exception: Exception) {
                fragment.binding.animationView.hideView()
                Logger.logException(exception)
            }
        }
    }
}
