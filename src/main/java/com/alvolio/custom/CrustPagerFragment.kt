/*
 * Provides a base for the screens that page through crust options with a ViewPager. Subclasses
 * supply refreshCrusts and must assign viewPager and pagerContainer before onViewCreated runs.
 * setupAdapter builds one CrustFragment page per entry of ToppingSelectionManager.pendingList, and
 * a ToppingPageChangeListener tracks the current page. The selected index lives in the companion,
 * so it is shared by every instance and saved in the instance state. A spinner shown by
 * showSpinners stays until refreshCrusts runs on the shared delayHandler 500 ms later.
 */
package com.alvolio.custom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import app.ui.helpers.showView
import custom.menu.CrustPagerAdapter
import custom.menu.ToppingPageChangeListener
import com.alvolio.util.AppLogger
import com.alvolio.views.LcePagerContainer
import com.alvolio.views.SingleFingerViewPager

abstract class CrustPagerFragment : Fragment() {
    lateinit var viewPager: SingleFingerViewPager
    lateinit var pagerContainer: LcePagerContainer
    var adapter: CrustPagerAdapter? = null
    lateinit var crustPageChangeListener: ToppingPageChangeListener
    /**
     * Kept as a single instance so that onDestroyView can remove exactly the callback showSpinners
     * posted.
     */
    private val refreshRunnable = Runnable { refreshCrusts() }

    /** The page's names for the crust pager and the selection state. */
    var crustPager: SingleFingerViewPager
        get() = viewPager
        set(value) {
            viewPager = value
        }
    var pager: SingleFingerViewPager
        get() = viewPager
        set(value) {
            viewPager = value
        }
    val customManager: ToppingSelectionManager get() = ToppingSelectionManager

    /** Rebuilds the crust pages from the crust list, e.g. after the builder was restored. */
    fun reloadCrusts(isNewItem: Boolean) {
        if (this::crustPageChangeListener.isInitialized) {
            viewPager.removeOnPageChangeListener(crustPageChangeListener)
        }
        viewPager.adapter = null
        setupAdapter(isNewItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLogger.logScreenName(CrustPagerFragment::class.java.getName())
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("key_position", 0)
        }
        // pagerContainer is lateinit, so a subclass that has not assigned it by now throws here.
        pagerContainer.overlapEnabled = true
    }

    abstract fun refreshCrusts()

    fun announcePage(pager: SingleFingerViewPager) {
        // Announces only when selectedPosition is a valid index into pendingList.
        if (selectedPosition in 0 until ToppingSelectionManager.pendingList.size) {
            val crust = ToppingSelectionManager.pendingList[selectedPosition]
            pager.announceForAccessibility(crust?.crustName)
        }
    }

    /**
     * Shows the dialog only when toppings are selected. An exception, such as requireActivity
     * failing on a detached fragment, is printed and swallowed.
     */
    fun showCurrentToppingsDialog() {
        try {
            if (!ToppingSelectionManager.selectedToppings.isEmpty()) {
                val allToppings: ArrayList<out Parcelable> = ToppingSelectionManager.getAllToppings()
                val fragment = CurrentToppingsDialogFragment()

                val args: Bundle = Bundle()
                args.putParcelableArrayList("extra_toppings", allToppings)
                fragment.arguments = args
                fragment.show(requireActivity().supportFragmentManager, "Current")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels any pending delayed work, blocks pager interception, shows the current page's
     * spinners and schedules refreshCrusts after 500 ms.
     */
    fun showSpinners() {
        delayHandler.removeCallbacksAndMessages(null)
        SingleFingerViewPager.interceptDisabled = true
        val crustFragment = getCurrentCrustFragment()
        crustFragment?.binding?.apply {
            toppingSpinner.showView()
            loadingSpinnerBackground.showView()
        }
        delayHandler.postDelayed(refreshRunnable, 500)
    }

    fun getCurrentCrustFragment(): CrustFragment? {
        return adapter?.let { crustPagerAdapter ->
            if (-1 != selectedPosition) {
                // A selectedPosition of -1 means no current page; other values index the adapter's
                // fragment list directly.
                crustPagerAdapter.fragments[selectedPosition] as CrustFragment?
            } else {
                null
            }
        }
    }

    @CallSuper
    open fun setupAdapter(active: Boolean) {
        try {
            if (viewPager.adapter == null) {
                adapter = CrustPagerAdapter(childFragmentManager, ToppingSelectionManager.pendingList)
                viewPager.adapter = adapter
                crustPageChangeListener = ToppingPageChangeListener(adapter, active)
                viewPager.addOnPageChangeListener(crustPageChangeListener)
                // Keeps every crust page alive. With zero or one crust the value falls below 1,
                // which ViewPager replaces with its default.
                viewPager.offscreenPageLimit = ToppingSelectionManager.pendingList.size - 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hiding deactivates the current page. Showing restores the saved position, activates the page
     * if needed and lets the adapter finish any pending fragment transaction.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (this::crustPageChangeListener.isInitialized) {
            if (hidden) {
                crustPageChangeListener.currentFragment?.deactivate()
            } else {
                viewPager.currentItem = selectedPosition
                val fragment = crustPageChangeListener.currentFragment
                if (fragment != null && !fragment.active) {
                    fragment.activate()
                }
                viewPager.adapter?.finishUpdate(viewPager)
            }
        }
    }

    override fun onDestroyView() {
        // Prevents a refresh queued by showSpinners from running after this view is destroyed.
        delayHandler.removeCallbacks(refreshRunnable)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_position", selectedPosition)
    }

    companion object {
        val mainHandler: Handler = Handler(Looper.getMainLooper())
        val delayHandler: Handler = Handler(Looper.getMainLooper())
        val pageHandler: Handler = Handler(Looper.getMainLooper())
        /**
         * Shared by all pager fragments and written back through selectedIndex; it starts at 0 and
         * is restored from key_position.
         */
        var selectedPosition: Int = 0
        var selectedIndex: Int
            get() = selectedPosition
            set(value) {
                selectedPosition = value
            }
    }
}

/** The builder's name for a crust pager page (the list or the drag view). */
typealias CustomFragment = CrustPagerFragment
