package app.storemenu

import com.airbnb.lottie.LottieListener
import com.alvolio.storemenu.OnlineStoreMenuFragment
import com.alvolio.util.AppLogger
import app.ui.helpers.hideView

/**
 * Hides the loading animation and logs the error when Lottie fails to load it.
 */
class LottieFailureListener(val fragment: OnlineStoreMenuFragment) : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        // Hides the view so a failed load leaves no blank animation area. A fixed text is logged
        // when the throwable has no message.
        fragment.binding.animationView.hideView()
        AppLogger.logMessage(result.message ?: "Lottie StoreOrderFragment on Failure Listener")
    }
}
