/*
 * Loading dialog that plays a Lottie animation, optionally with a message. It uses a cached custom
 * animation when customization data and a spinner URL exist, and otherwise the bundled pizza
 * animation. Any failure along the way falls back to the bundled animation. Whether text is
 * present picks the dialog style, and the cancelable flag decides whether Back does anything.
 * Dismissing the dialog stops and clears the animation.
 */
package throbber

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import app.customization.CustomizationManager
import app.databinding.FragmentThrobberBinding
import app.lifecycle.ScreenTracked
import app.ui.helpers.toStringOrEmpty
import com.airbnb.lottie.LottieComposition
import com.alvolio.R
import javax.inject.Inject
import logging.Logger

/**
 * LottieFailureListener reaches the animation view through this name.
 */
val FragmentThrobberBinding.throbberLottieView get() = animationView

open class ThrobberDialogFragment() : AppCompatDialogFragment(), ScreenTracked {
    lateinit var binding: FragmentThrobberBinding

    /**
     * Both values are read from the arguments on every access rather than cached in fields.
     */
    private val text: String? get() = arguments?.getString("text")
    private val cancelable: Boolean get() = arguments?.getBoolean("cancelable") ?: false

    /**
     * These values are held in the arguments, so a throbber the system rebuilds keeps them; one
     * built by the no-argument constructor has null text and cancelable false.
     */
    constructor(text: String?, cancelable: Boolean) : this() {
        arguments = Bundle().apply { putString("text", text); putBoolean("cancelable", cancelable) }
    }

    /**
     * This must be injected before onCreateView. If it is not, the access below throws, and the
     * outer catch shows the bundled animation.
     */
    @Inject
    lateinit var customizationHelper: CustomizationManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentThrobberBinding.inflate(inflater, container, false)
        binding.throbberLottieView.run {
            // Safe mode makes Lottie catch its own drawing errors.
            setSafeMode(true)
            try {
                val animationUrl =(customizationHelper.customizationData?.spinnerAnimationUrl.toStringOrEmpty())
                val resource: Any? = try {
                    // For example, customization data with an empty spinner URL still gives
                    // R.raw.pizza_throbber.
                    if(!customizationHelper.hasCustomizationData() || animationUrl.isNullOrEmpty())
                        R.raw.pizza_throbber
                    else CustomizationManager.loadComposition(
                        customizationHelper.lottieCacheHelper.findCacheFile(animationUrl)
                    )
                } catch (exception: Exception) {
                    Logger.logException(exception)
                    R.raw.pizza_throbber
                }
                binding.setMessage(text)
                // If the animation fails to load, the listener hides this view. DEFAULT_KIND tells
                // it to cast this fragment as a ThrobberDialogFragment.
                binding.throbberLottieView.setFailureListener(
                    LottieFailureListener(
                        this@ThrobberDialogFragment, DEFAULT_KIND
                    )
                )
                // A raw resource id goes through setAnimation, while a loaded composition is set
                // and then started explicitly. Any other value leaves the view without an
                // animation.
                when (resource) {
                    is Int -> binding.throbberLottieView.setAnimation(resource)
                    is LottieComposition -> {
                        binding.throbberLottieView.setComposition(resource)
                        binding.throbberLottieView.playAnimation()
                    }
                }

            } catch (exception: Exception) {
                // This runs for any failure in the steps above, including a missing injection.
                binding.throbberLottieView.run {
                    setAnimation(R.raw.pizza_throbber)
                }
                Logger.log("Exception in Throbber Dialog Fragment")
            }
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return when {
            // For example, null or "" text gives the default style, and "Loading" gives the
            // full-screen style.
            text.isNullOrEmpty() -> ThrobberDialog(activity, R.style.throbberDefaultStyle, cancelable)
            else -> ThrobberDialog(activity, R.style.throbberFullScreen, cancelable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getDialog()?.run {
            // The window is stretched to full screen with a transparent background, so only the
            // animation and message show.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(cancelable)
            // Touches outside never cancel the dialog, even when cancelable is true.
            setCanceledOnTouchOutside(false)
        }
    }
    private class ThrobberDialog(
        activity: FragmentActivity?,
        style: Int,
        private val cancelableOnBack: Boolean
    ) : Dialog(activity!!, style) {
        override fun onBackPressed() {
            // When the dialog is not cancelable, Back is ignored.
            if(cancelableOnBack){
                // The owner activity is finished before the default handling closes the dialog.
                ownerActivity?.finish()
                super.onBackPressed()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // If the view was never created, binding is uninitialized; that error is caught so that
        // super.onDismiss still runs.
        try {
            binding.throbberLottieView.run {
                // Stops the running animation before clearing it
                cancelAnimation()
            }
            binding.throbberLottieView.clearAnimation()
        } catch(e: Exception) {
            Logger.log("ThrobberDialogFragment onDismiss exception thrown")
        }
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * LottieFailureListener compares its kind with this value to decide which fragment type to
         * cast to.
         */
        const val DEFAULT_KIND = 0
    }
}
