/*
 * Chooses a splash animation, plays it, and moves to MainActivity when playback ends or starting
 * it throws. onCreateView registers the fragment as animator listener, then a coroutine on the
 * activity's lifecycle scope picks either a composition loaded from the cached customization URL
 * or the bundled raw resource. A raw resource id is played directly, while a loaded composition
 * goes through applyComposition, which also colours the background and system bars and handles
 * disabled animations. onAttach installs a back callback that swallows back presses while the
 * fragment lives.
 */
package com.alvolio.startup

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieComposition
import com.alvolio.R
import com.alvolio.main.MainActivity
import app.customization.CustomizationManager
import app.databinding.FragmentSplashBinding
import app.ui.helpers.showView
import app.ui.helpers.toStringOrEmpty
import javax.inject.Inject
import app.launch.SplashFailureListener
import app.lifecycle.ScreenTracked
import logging.Logger

/**
 * Plays the splash Lottie animation, then opens [MainActivity].
 */
class SplashFragment : Fragment(), ScreenTracked, Animator.AnimatorListener {

    lateinit var binding: FragmentSplashBinding
    @Inject lateinit var customizationHelper: CustomizationManager

    /**
     * Starts [MainActivity] without a transition animation and finishes the current activity.
     */
    fun navigateToMain() {
        requireActivity().run {
            startActivity(
                Intent(requireContext(), MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
            finish()
            // Passing 0 for both transitions after finish suppresses the closing activity's
            // animation, matching the no-animation flag on the new one.
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Blocks back navigation while the splash is shown.
     */
    private fun onBackNavigation() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is disabled on the splash screen.
            }
        }
        // Registering with this fragment as lifecycle owner removes the callback automatically
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun applyComposition(landingCompositionRes: LottieComposition) {
        val backgroundColor = customizationHelper.customizationData?.splashBackgroundColor.toStringOrEmpty()
        // The custom colour is used only when customization data exists and the string is
        // non-empty; otherwise the app colour resource is read as a string and parsed.
        // Color.parseColor throws on malformed input, and that exception reaches the catch in
        // onCreateView, which sends the user to MainActivity.
        val backgroundColorInt = if(customizationHelper.hasCustomizationData() && backgroundColor.isNotEmpty()) { Color.parseColor(backgroundColor) }
            else { Color.parseColor(customizationHelper.utilDeps.getResourceString(R.color.lce_orange)) }

        binding.contentLayout.setBackgroundColor(backgroundColorInt)

        // Status and navigation bars take the same colour as the content background.
        requireActivity().window.run {
            statusBarColor = backgroundColorInt
            navigationBarColor = backgroundColorInt
        }

        // With a duration scale of 0, animators end at once, so a single still frame is pinned
        // instead of relying on playback.
        val durationScale = try {
            Settings.Global.getFloat(requireContext().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE)
        } catch (e: Settings.SettingNotFoundException) {
            1f // setting missing: treat animations as enabled
        }
        if(durationScale == 0f) { // animator is disabled
            // Null, zero or negative values fall back to frame 1; for example a value of 45 pins
            // frame 45.
            val splashFrame = customizationHelper.customizationData?.splashStillFrame?.toInt()?.takeIf {
                it > 0
            } ?: 1

            binding.animationView.run {
                // Equal min and max frames restrict playback to that one frame.
                setMinFrame(splashFrame)
                setMaxFrame(splashFrame)
            }
        }

        binding.animationView.run {
            setComposition(landingCompositionRes)
            showView()
            playAnimation()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    /**
     * Opens [MainActivity] once the animation finishes.
     */
    override fun onAnimationEnd(animation: Animator) {
        navigateToMain()
        // Listeners go first so that cancel cannot call onAnimationEnd again and start
        // MainActivity a second time.
        animation.removeAllListeners()
        animation.cancel()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Disabling back navigation
        onBackNavigation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)

        binding.animationView.run {
            // Listen to the animation view's animator to know when playback ends
            addAnimatorListener(this@SplashFragment)
            // Safe mode makes Lottie catch exceptions thrown while drawing instead of crashing.
            setSafeMode(true)
        }

        // The block runs once the activity is at least CREATED; the scope belongs to the activity,
        // not to this fragment's view.
        activity?.lifecycleScope?.launchWhenCreated {
            val lottieUrl = customizationHelper.customizationData?.splashAnimationUrl.toStringOrEmpty()
            val compositionRes = try {
                // The cache is consulted only with customization data and a non-empty URL;
                // otherwise, or when loading throws, the bundled pizza_flip resource is used.
                if(customizationHelper.hasCustomizationData() && lottieUrl.isNotEmpty()) {
                    CustomizationManager.loadComposition(customizationHelper.lottieCacheHelper.findCacheFile(lottieUrl))
                } else {
                    R.raw.pizza_flip
                }
            } catch (e: Exception) { Logger.d(e); R.raw.pizza_flip }

            // compositionRes is either an Int resource id or the loaded composition; a null result
            // skips both playback and navigation.
            compositionRes?.let {
                val failureListener = SplashFailureListener(this@SplashFragment)
                // Set before any playback starts so load failures of either branch reach it.
                binding.animationView.setFailureListener(failureListener)

                try {
                    if(compositionRes is Int) {
                        binding.animationView.run {
                            setAnimation(compositionRes)
                            showView()
                            playAnimation()
                        }
                    } else {
                        // Any type other than Int or LottieComposition fails this cast, and the
                        // catch below turns that into navigation.
                        applyComposition(compositionRes as LottieComposition)
                    }
                } catch (e: Exception) { navigateToMain() }
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        // Detach all listeners from the animation view's animator
        binding.animationView.run { removeAllAnimatorListeners() }
        // Without this, an animator still running could call onAnimationEnd, and so
        // requireActivity, after the fragment is gone.
        super.onDestroy()
    }
}
