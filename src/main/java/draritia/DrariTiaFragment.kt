/*
 * Builds the home landing screen and keeps the host activity's app bar, status bar and navigation
 * bar colored to match it. onCreateView inflates the layout, caches bindings that belong to
 * MainActivity, starts view-model work and chooses between a Compose bottom bar and pager buttons
 * based on a remote-config switch. onResume re-applies colors on every return to the foreground,
 * then may play an account animation from a URL that hands off to loadHomeAnimation when it ends
 * or fails to set up. loadHomeAnimation picks a cached composition or a raw resource, and the two
 * helpers it calls set the scale type and pin a single frame when system animations are off. The
 * lateinit fields are assigned only in onCreateView, so every other method relies on it having run
 * first.
 */
package draritia

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import app.account.BiometricPromptManager
import app.customization.CustomizationManager
import app.databinding.LottieAnimationBinding
import app.databinding.MainPagerBinding
import app.databinding.MainTabsBinding
import app.ui.helpers.hideView
import app.ui.helpers.setTextColorRes
import app.ui.helpers.showView
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.main.MainActivity
import com.alvolio.main.MainViewModel
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver
import base.BaseFragment
import kotlinx.coroutines.launch
import logging.Logger
import throbber.LottieFailureListener
import javax.inject.Inject

class DrariTiaFragment : BaseFragment() {

    /**
     * Both view-model delegates below read this factory lazily, so it must be injected before
     * either view model is first touched.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var biometricPromptManager: BiometricPromptManager

    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the host activity and is shared
     * with any other fragment of that activity.
     */
    val mainViewModel: DrariTiaViewModel by viewModels { viewModelFactory }
    val sharedViewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * Holds the same object as mainActivity, cast to a different type; both are set in
     * onCreateView.
     */
    private lateinit var activity: AppCompatActivity
    lateinit var binding: LottieAnimationBinding
    private lateinit var mainActivity: MainActivity
    /**
     * This binding and landingButtons belong to the activity's layout, not to this fragment's
     * view, so changes made through them remain after this view is gone.
     */
    private lateinit var mainBinding: MainTabsBinding
    private lateinit var landingButtons: MainPagerBinding
    lateinit var customizationHelper: CustomizationManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_landing, container, false)

        // Both casts throw ClassCastException if the fragment is hosted by anything other than
        // MainActivity.
        activity = getActivity() as AppCompatActivity
        mainActivity = getActivity() as MainActivity
        mainBinding = mainActivity.binding.appBarBinding
        landingButtons = mainBinding.tabsInclude
        customizationHelper = mainViewModel.customizationHelper

        // Screen analytics
        mainViewModel.firebaseAnalyticsUtil.logAnalyticEvent("SCR_HOME", Bundle())

        // Launched in the view model's scope rather than the view's, so this work and the two
        // launches below continue if the view is destroyed and stop only when the view model is
        // cleared.
        mainViewModel.viewModelScope.launch { mainViewModel.logAuthenticatedOrderInProgress() }

        mainViewModel.viewModelScope.launch { mainViewModel.clearOrder() }

        // The deals screen lists what this fetch keeps.
        mainViewModel.viewModelScope.launch(block = FetchDealsCoroutine(mainViewModel))

        // Request the biometric prompt when biometrics are enrolled
        val biometricHelper = mainViewModel.biometricHelper
        // Both conditions must hold. A missing BIOMETRIC_ENROLLED key reads as false, so a user
        // who never enrolled is not prompted.
        if (!biometricHelper.isAuthenticated() &&
            biometricHelper.preferenceStore.getBoolean("BIOMETRIC_ENROLLED", false)
        ) {
            mainViewModel.flagEvent.value = ConsumableEvent(true)
        }

        // The emitted value is ignored; updateLandingButtons reads hasOrderInProgressData itself.
        // Observing with viewLifecycleOwner stops the callbacks once this view is destroyed.
        sharedViewModel.ordersInProgressData.observe(viewLifecycleOwner) {
            updateLandingButtons()
        }

        // Each delivered event launches the prompt coroutine in the fragment's lifecycleScope,
        // which is cancelled when the fragment is destroyed.
        mainViewModel.flag.observe(viewLifecycleOwner, EventObserver {
            lifecycleScope.launch(block = ShowBiometricPromptCoroutine(this))
        })

        // When enabled, the Compose bar is shown and the action button is hidden, and pager
        // visibility is left alone. When disabled, the pager buttons are shown and colored, and
        // the action button is shown only when hasDealsData is exactly true. Null or false leaves
        // its visibility unchanged.
        if (sharedViewModel.firebaseRemoteConfigHelper.isHomeBottomNavigationEnabled()) {
            activity.window.navigationBarColor =
                ContextCompat.getColor(requireContext(), R.color.white)
            mainBinding.composeView.showView()
            mainBinding.actionButton.hideView()
        } else {
            mainBinding.composeView.hideView()
            mainBinding.tabsInclude.pagerContainer.showView()
            updateLandingButtons()
            if (sharedViewModel.hasDealsData.value == true) {
                mainBinding.actionButton.showView()
            }
        }

        //Setting Compose Bottom Navigation View
        mainBinding.composeView.setContent {
            // Content is set in both branches, so the Compose bar is composed even when it is
            // hidden.
            BottomNavigationBarScreen(sharedViewModel)
        }
        return binding.root
    }

    /**
     * Colors are re-applied on each resume, so they follow the current customization data and
     * order state rather than the values from view creation.
     */
    override fun onResume() {
        super.onResume()

        // Fragment colors
        binding.animationLayout.setBackgroundColor(
            Color.parseColor(customizationHelper.getAnimationBackgroundColor()),
        )
        binding.successContainer.setBackgroundColor(
            Color.parseColor(customizationHelper.getAnimationBackgroundColor()),
        )
        // Falls back to lce_orange when there is no customization data or the color string is
        // empty; otherwise the custom string is parsed as given.
        val homeAnimationTopColor =
            customizationHelper.customizationData?.homeAnimationTopColor.toStringOrEmpty()
        binding.successBackground.setBackgroundColor(
            Color.parseColor(
                if (!customizationHelper.hasCustomizationData() || homeAnimationTopColor.isEmpty()) {
                    customizationHelper.utilDeps.getResourceString(R.color.lce_orange)
                } else {
                    homeAnimationTopColor
                },
            ),
        )
        val homeAnimationBottomColor =
            customizationHelper.customizationData?.homeAnimationBottomColor.toStringOrEmpty()
        binding.loadingBackground.setBackgroundColor(
            Color.parseColor(
                if (!customizationHelper.hasCustomizationData() || homeAnimationBottomColor.isEmpty()) {
                    customizationHelper.utilDeps.getResourceString(R.color.lce_orange)
                } else {
                    homeAnimationBottomColor
                },
            ),
        )

        updateLandingButtons()

        // This reads the same flag as updateLandingButtons above. While an order is in progress,
        // fixed promo colors replace the customized toolbar, status bar, drawer icon and
        // start-button colors.
        if (sharedViewModel.hasOrderInProgressData.value == true) {
            applyPromoColors()
        } else {
            // Colors for top navigation and bottom navigation
            mainBinding.bottomNavInclude.toolbar.setBackgroundColor(
                Color.parseColor(
                    customizationHelper.getTopSectionColor(),
                ),
            )
            mainActivity.window.statusBarColor =
                Color.parseColor(customizationHelper.getTopSectionColor())
            val homeTopIconColor =
                customizationHelper.customizationData?.homeTopIconColor.toStringOrEmpty()
            // Same fallback rule as the animation backgrounds, but the default is white.
            mainActivity.drawerToggle.drawerArrowDrawable.color =
                Color.parseColor(
                    if (!customizationHelper.hasCustomizationData() || homeTopIconColor.isEmpty()) {
                        customizationHelper.utilDeps.getResourceString(R.color.white)
                    } else {
                        homeTopIconColor
                    },
                )

            // Start order button
            mainBinding.actionButton.setTextColor(
                Color.parseColor(customizationHelper.getStartOrderButtonTextColor()),
            )
            mainBinding.actionButton.setBackgroundColor(
                Color.parseColor(customizationHelper.getStartOrderButtonColor()),
            )
        }

        // animate after Create Account
        val preferences = mainViewModel.sharedPreferencesHelper
        val accountManager = mainViewModel.accountUtil
        // All five checks must pass, and && stops at the first that fails. For example, a
        // logged-out user never reaches the account lookups.
        val showAccountAnimation =
            preferences.contains("show_create_account_animation") &&
                preferences.sharedPreferences.getBoolean("show_create_account_animation", false) &&
                accountManager.isLoggedIn &&
                accountManager.account?.showAnimation == true &&
                accountManager.account?.animationUrl.toStringOrEmpty().isNotEmpty()

        if (showAccountAnimation) {
            // hide loading animation
            binding.animationLayout.hideView()

            try {
                // Registered before the URL is set, so a load failure reports to
                // LottieFailureListener with this screen's account kind.
                binding.accountAnimationView.setFailureListener(LottieFailureListener(this, ACCOUNT_ANIMATION_KIND))
                val accountAnimationView = binding.accountAnimationView
                // On end, the account view is hidden and the home animation starts, which chains
                // the two animations in sequence.
                accountAnimationView.addAnimatorListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            accountAnimationView.hideView()
                            loadHomeAnimation()
                        }
                    },
                )

                // Lottie fetches this URL asynchronously, so a network failure reaches the failure
                // listener rather than the catch below.
                binding.accountAnimationView.setAnimationFromUrl(
                    mainViewModel.accountUtil.account?.animationUrl.toStringOrEmpty(),
                )
                binding.accountAnimationView.showView()

                binding.accountAnimationView.playAnimation()
            } catch (e: Exception) {
                // If setup throws, the account view is hidden, the error is logged and the home
                // animation loads instead.
                binding.accountAnimationView.hideView()

                Logger.e(e)
                loadHomeAnimation()
            }
        } else {
            loadHomeAnimation()
        }
    }

    /**
     * Called from onResume, from the account animation's end listener and from the catch block
     * after a setup error. The inner try chooses the content and the outer try catches errors
     * while applying it.
     */
    fun loadHomeAnimation() {
        binding.successAnimation.clearAnimation()

        try {
            val homeAnimationUrl =
                customizationHelper.customizationData?.homeAnimationUrl.toStringOrEmpty()

            val content =
                try {
                    if (customizationHelper.hasCustomizationData() &&
                        homeAnimationUrl.isNotEmpty()
                    ) {
                        val lottieJson =
                            customizationHelper.lottieCacheHelper.findCacheFile(homeAnimationUrl)
                        // The result may be null or another non-Int value. Anything that is not an
                        // Int goes to applyAnimationContent, which sets a composition only if it
                        // receives a LottieComposition.
                        CustomizationManager.loadComposition(lottieJson)
                    } else {
                        R.raw.pizza_grab
                    }
                } catch (e: Exception) {
                    // Any cache lookup or parse error falls back to the bundled raw animation.
                    Logger.d(e)
                    R.raw.pizza_grab
                }

            // Int marks a raw resource ID, which is the only Int this block produces.
            if (content is Int) {
                playRawAnimation(content)
            } else {
                applyAnimationContent(content)
            }
        } catch (e: Exception) {
            // Reached when applying the content throws. For example, a centering value of "center"
            // makes ScaleType.valueOf throw, because it needs an exact constant name such as
            // "CENTER_CROP".
            binding.successAnimation.scaleType = ImageView.ScaleType.FIT_XY
            binding.successAnimation.setAnimation(R.raw.pizza_grab)
            Logger.d(e)
        }

        // Replaces any earlier failure listener on this view, so a failed composition load falls
        // back to the raw animation.
        binding.successAnimation.setFailureListener { playRawAnimation(R.raw.pizza_grab) }

        binding.animationLayout.showView()

        binding.successAnimation.apply {
            // Safe mode makes Lottie catch exceptions thrown while drawing instead of crashing.
            setSafeMode(true)
            repeatCount = LottieDrawable.INFINITE

            showView()

            val homeAnimationRepeatCount =
                customizationHelper.customizationData?.homeAnimationRepeatCount
                    ?: LottieDrawable.INFINITE
            // This overrides the INFINITE set above. With customization data, a null count still
            // means INFINITE. A count of 2 plays the animation three times, because repeats come
            // after the first play.
            repeatCount =
                if (customizationHelper.hasCustomizationData()) homeAnimationRepeatCount else LottieDrawable.INFINITE

            playAnimation()
        }
    }

    /**
     * The default scale type is FIT_END. A custom centering string must exactly match an
     * ImageView.ScaleType constant name.
     */
    private fun applyAnimationContent(content: Any?) {
        val homeAnimationCentering =
            customizationHelper.customizationData?.homeAnimationCentering.toStringOrEmpty()
        binding.successAnimation.scaleType = ImageView.ScaleType.valueOf(
            if (!customizationHelper.hasCustomizationData() || homeAnimationCentering.isEmpty()) {
                ImageView.ScaleType.FIT_END.toString()
            } else {
                homeAnimationCentering
            },
        )

        if (content is LottieComposition) {
            binding.successAnimation.setComposition(content)
        }

        val animationScale =
            try {
                // A scale of 0 means the user turned animations off. If the setting is absent, the
                // exception is caught and the scale is treated as 1.
                Settings.Global.getFloat(
                    requireContext().contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                )
            } catch (ex: Settings.SettingNotFoundException) {
                1.0f
            }

        if (animationScale == 0.0f) {
            // A missing value, or one at or below 0, becomes frame 1. Setting min and max to the
            // same frame pins the animation to that single frame.
            val stillFrame =
                customizationHelper.customizationData?.drariTiaStillFrame?.toInt()?.takeIf { it > 0 }
                    ?: 1
            binding.successAnimation.setMinFrame(stillFrame)
            binding.successAnimation.setMaxFrame(stillFrame)
        }
    }

    /**
     * Used for the bundled fallback. It centers the animation and pins it to frame 25 when system
     * animations are off.
     */
    private fun playRawAnimation(animation: Int) {
        binding.successAnimation.scaleType = ImageView.ScaleType.FIT_CENTER
        binding.successAnimation.setAnimation(animation)

        val animationScale =
            try {
                Settings.Global.getFloat(
                    requireContext().contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                )
            } catch (ex: Settings.SettingNotFoundException) {
                1.0f
            }

        if (animationScale == 0.0f) {
            binding.successAnimation.setMinFrame(25)
            binding.successAnimation.setMaxFrame(25)
        }
    }

    private fun updateLandingButtons() {
        // Forces the activity's pager binding to re-evaluate its expressions before the text
        // colors below are set.
        landingButtons.invalidateAll()
        if (sharedViewModel.hasOrderInProgressData.value == true) {
            applyJoinColors()
        } else {
            // home login button color
            if (!sharedViewModel.firebaseRemoteConfigHelper.isHomeBottomNavigationEnabled()) {
                // The navigation bar is recolored only when the Compose bottom bar is off, because
                // the bar's white color set in onCreateView would otherwise be overwritten.
                activity.window.navigationBarColor =
                    Color.parseColor(customizationHelper.getBottomSectionColor())
            }
            landingButtons.nextButton.setTextColor(
                Color.parseColor(customizationHelper.getSecondaryButtonColor()),
            )
            landingButtons.previousButton.setTextColor(
                Color.parseColor(customizationHelper.getSecondaryButtonColor()),
            )
            landingButtons.startButton.setTextColor(
                Color.parseColor(customizationHelper.getSecondaryButtonColor()),
            )
        }
    }

    /**
     * Does nothing when the Compose bottom bar is enabled, so the pager buttons keep whatever
     * colors they already had.
     */
    fun applyJoinColors() {
        if (!sharedViewModel.firebaseRemoteConfigHelper.isHomeBottomNavigationEnabled()) {
            activity.window.navigationBarColor =
                ContextCompat.getColor(requireContext(), R.color.lce_orange)

            landingButtons.startButton.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.lce_orange,
                ),
            )
            landingButtons.nextButton.setTextColorRes(R.color.black)
            landingButtons.previousButton.setTextColorRes(R.color.black)
        }
    }

    /**
     * Uses fixed resource colors and ignores customization data; onResume calls it only while an
     * order is in progress.
     */
    fun applyPromoColors() {
        mainBinding.bottomNavInclude.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.lce_orange,
            ),
        )
        mainActivity.window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.lce_orange)
        mainActivity.drawerToggle.drawerArrowDrawable.color =
            ContextCompat.getColor(requireContext(), R.color.white)
    }

    private companion object {
        /** LottieFailureListener's kind for this screen's account animation (any kind but the throbber's). */
        const val ACCOUNT_ANIMATION_KIND = 1
    }
}
