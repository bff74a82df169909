/*
 * Handles a failed Lottie load on the details screen by hiding the animation view, logging the
 * error message, or a fixed text when the message is null, and then leaving through shareOrGoBack.
 */
package app.menu.favorites

import com.airbnb.lottie.LottieListener
import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment
import com.alvolio.util.AppLogger
import app.ui.helpers.hideView
class LottieFailureListener(private val fragment: MenuItemDetailsFragment) : LottieListener<Throwable> {
    override fun onResult(throwable: Throwable) {
        fragment.binding.animationView.hideView()
        AppLogger.logMessage(throwable.message ?: "Lottie MenuItemDetails on Failure Listener")
        fragment.shareOrGoBack()
    }
}
