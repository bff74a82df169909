package throbber

import androidx.fragment.app.Fragment
import app.databinding.LottieAnimationBinding
import app.ui.helpers.hideView
import com.airbnb.lottie.LottieListener
import com.alvolio.util.AppLogger
import draritia.DrariTiaFragment

/** The landing screen's animation view that this listener watches: the account animation. */
val LottieAnimationBinding.lottieAnimationView get() = accountAnimationView

class LottieFailureListener(private val fragment: Fragment, private val type: Int) : LottieListener<Throwable> {

    override fun onResult(result: Throwable) {
        // The kind decides the cast: DEFAULT_KIND needs a ThrobberDialogFragment, any other value
        // a DrariTiaFragment; a mismatch throws ClassCastException.
        when (type) {
            ThrobberDialogFragment.DEFAULT_KIND -> {
                with(fragment as ThrobberDialogFragment) {
                    binding.throbberLottieView.hideView()
                    AppLogger.logMessage(result.message ?: "Lottie Throbber on Failure Listener")
                }
            }

            else -> {
                with(fragment as DrariTiaFragment) {
                    binding.lottieAnimationView.hideView()
                    AppLogger.logMessage(result.message ?: "Lottie DrariTia on Failure Listener")
                }
            }
        }
    }
}
