/*
 * Handles a failed Lottie splash animation by hiding the animation view, logging the error message
 * or a fixed fallback text, then moving on through navigateToMain.
 */
package app.launch

import app.ui.helpers.hideView
import com.airbnb.lottie.LottieListener
import com.alvolio.startup.SplashFragment
import com.alvolio.util.AppLogger

class SplashFailureListener(private val fragment: SplashFragment): LottieListener<Throwable> {
    override fun onResult(throwable: Throwable) {
        fragment.binding.animationView.hideView()
        AppLogger.logMessage(throwable.message ?: "Lottie Splash on Failure Listener")
        fragment.navigateToMain()
    }
}
