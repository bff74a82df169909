package custom.menu

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alvolio.custom.CrustFragment
import com.alvolio.custom.CrustPagerFragment

    /**
     * Viewpager page change listener
     *  Page layout animation
     *  Page navigation
     */
    class ToppingPageChangeListener(
        val pagerAdapter: CrustPagerAdapter?,
        var animateOnFirstPage: Boolean
    ) : ViewPager.OnPageChangeListener {

        /**
         * Stays null until the first scroll callback or page selection sets it.
         */
        var currentFragment: CrustFragment? = null
        var selectedPage = 0
        var settledPage = 0

        override fun onPageSelected(position: Int) {
            // The old page is deactivated before the new one is activated, so only the selected
            // page stays active.
            currentFragment?.deactivate()
            CrustPagerFragment.selectedPosition = position
            selectedPage = position
            currentFragment = pagerAdapter?.fragments?.get(position) as CrustFragment?
            currentFragment?.activate()
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Runs only while no page is set, so it activates the first page shown without waiting
            // for a selection.
            if (currentFragment == null) {
                currentFragment = pagerAdapter?.fragments?.get(position) as CrustFragment?
                CrustPagerFragment.selectedPosition = position
                currentFragment?.activate()

                if (animateOnFirstPage) {
                    currentFragment?.run {
                        val leftCrust = binding.leftCrust
                        val rightCrust = binding.rightCrust
                        val wholeCrust = binding.wholeCrust
                        // Hardware layers keep the repeated alpha changes cheap during the
                        // animation.
                        leftCrust.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        rightCrust.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        wholeCrust.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        val leftFadeIn = ObjectAnimator.ofFloat(leftCrust, "alpha", 0.0f, 1.0f)
                        val leftFadeOut = ObjectAnimator.ofFloat(leftCrust, "alpha", 1.0f, 0.0f)
                        val rightFadeIn = ObjectAnimator.ofFloat(rightCrust, "alpha", 0.0f, 1.0f)
                        val rightFadeOut = ObjectAnimator.ofFloat(rightCrust, "alpha", 1.0f, 0.0f)
                        val wholeFadeIn = ObjectAnimator.ofFloat(wholeCrust, "alpha", 0.0f, 1.0f)
                        val wholeFadeOut = ObjectAnimator.ofFloat(wholeCrust, "alpha", 1.0f, 0.0f)
                        // Show both halves in place of the whole crust, then switch back
                        AnimatorSet().apply {
                            play(leftFadeIn).with(rightFadeIn).with(wholeFadeOut)
                            // The fade-out group starts only after the fade-in group ends.
                            play(leftFadeOut).after(leftFadeIn)
                            play(leftFadeOut).with(rightFadeOut).with(wholeFadeIn)
                            addListener(LayerResetAnimatorListener(leftCrust, rightCrust, wholeCrust))
                            start()
                        }
                    }
                    // Cleared so the animation plays once per listener.
                    animateOnFirstPage = false
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    // Starting a drag cancels every pending callback on both handlers.
                    CrustPagerFragment.mainHandler.removeCallbacksAndMessages(null)
                    CrustPagerFragment.delayHandler.removeCallbacksAndMessages(null)
                }

                ViewPager.SCROLL_STATE_SETTLING -> {
                    // Toppings are re-shown only when the selected page differs from the last page
                    // that came to rest. Settling back onto the same page sends nothing.
                    if (settledPage != selectedPage) {
                        currentFragment?.run {
                            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("action_display_toppings"))
                        }
                    }
                }

                ViewPager.SCROLL_STATE_IDLE -> {
                    // Records the page the pager came to rest on, for the next settling check.
                    settledPage = selectedPage
                }
            }
        }
    }
