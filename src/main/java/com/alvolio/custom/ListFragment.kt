/*
 * Shows the topping list page of the crust pager: a recycler of toppings, a title taken from
 * customManager's error message, a remove-all control, and left and right arrows over crustPager.
 * onCreateView inflates the binding that every other method reads, so it has to run first.
 * setupAdapter builds the adapter once over customManager.removedToppings, and on each call it
 * refreshes the title and which controls show. The receiver turns list broadcasts into row
 * redraws, title updates and dialogs. It is registered and unregistered in pairs across onStart,
 * onStop, onHiddenChanged and refreshCrusts.
 */
package com.alvolio.custom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.common.collect.Lists
import com.alvolio.util.AppLogger
import com.alvolio.util.TraversalAccessibilityDelegate
import com.alvolio.util.UiUtils
import app.databinding.PagerListBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import listutils.ToppingMenuOrder
import custom.menu.ListPageChangeListener
import custom.menu.ListScrollLeftListener
import custom.menu.ListScrollRightListener
import custom.menu.ToppingAdapter

/**
 * Topping list page of the crust pager. It reacts to local broadcasts only while registered: from
 * onStart (when not hidden) until onStop, and again whenever it is shown after being hidden.
 */
class ListFragment : CrustPagerFragment() {
    private lateinit var binding: PagerListBinding
    /**
     * Created on the first setupAdapter call and reused after that, so later calls never swap the
     * list the recycler shows.
     */
    var toppingAdapter: ToppingAdapter? = null

    private val receiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                // All four limit actions share one branch: redraw every row, then reread the error
                // message into the title.
                when (intent.action) {
                    "list_max_disable",
                    "list_right_max_disable",
                    "list_left_max_disable",
                    "list_max_enable",
                    -> {
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                        binding.title = customManager.getErrorMessage(context)
                    }

                    "over_max_disable" -> {
                        // The dialog opens one second after the broadcast, while the title updates
                        // at once. The as? cast means nothing opens if the fragment has no
                        // activity by then or the activity is not a CustomToppingActivity.
                        mainHandler.postDelayed(
                            {
                                (activity as? CustomToppingActivity)?.showMaximum()
                            },
                            1000,
                        )
                        binding.title = customManager.getErrorMessage(context)
                    }

                    "topping_state_updated" -> {
                        // With the adapter already built, this call only refreshes the title and
                        // control visibility before the rows are redrawn.
                        this@ListFragment.setupAdapter(false)
                        toppingAdapter?.notifyDataSetChanged()
                    }

                    "clear_cheese" -> toppingAdapter?.notifyDataSetChanged()
                    "check_available_toppings" -> {
                        customManager.refreshToppingViews()
                        toppingAdapter?.notifyDataSetChanged()
                    }
                    "action_display_toppings" -> {
                        showSpinners()
                        val viewPager = binding.crustPager

                        announcePage(viewPager)
                        customManager.refreshToppingViews()
                    }
                    "action_blink" -> {
                        UiUtils.startBlinkAnimation(
                            binding.customListMax,
                        )
                    }

                    "com.alvolio.action_current_toppings_dialog" -> showCurrentToppingsDialog()
                }
            }
        }

    /**
     * Stops this page from reacting to list broadcasts until onStart or onHiddenChanged(false)
     * registers the receiver again.
     */
    override fun refreshCrusts() {
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        lbm.unregisterReceiver(receiver)
    }

    override fun setupAdapter(refresh: Boolean) {
        super.setupAdapter(false)
        // The list is seeded only when it is empty, as a copy of visibleToppings' values ordered
        // by ToppingMenuOrder. A list that is already filled is kept as it is, order included.
        if (toppingAdapter == null) {
            if (customManager.removedToppings.isEmpty()) {
                // newArrayList copies the values into a new mutable list, so arrange reorders that
                // copy rather than the map's values view.
                customManager.removedToppings = Lists.newArrayList(customManager.visibleToppings.values)
                ToppingMenuOrder.arrange(customManager.removedToppings)
            }
            toppingAdapter =
                ToppingAdapter(
                    customManager.removedToppings,
                    false,
                    null,
                )

            binding.recyclerView.adapter = toppingAdapter
        }

        binding.fragment = this

        binding.title = customManager.getErrorMessage(requireContext())
        // The remove-all control shows only while customManager.allToppings has entries.
        if (customManager.allToppings.isEmpty()) {
            hideView(binding.removeAllToppings)
        } else {
            showView(binding.removeAllToppings)
        }

        // Arrows hide at the ends of the pager. With a pendingList of size 3, position 0 hides the
        // left arrow, position 2 hides the right one, and position 1 shows both.
        if (selectedPosition == 0) {
            hideView(binding.leftNav)
        } else {
            showView(binding.leftNav)
        }

        if (selectedPosition == customManager.pendingList.size - 1) {
            hideView(binding.rightNav)
        } else {
            showView(binding.rightNav)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        AppLogger.logScreenName(ListFragment::class.java.name)
        binding = PagerListBinding.inflate(inflater)
        binding.fragment = this@ListFragment
        pagerContainer = binding.pagerContainer
        crustPager = binding.crustPager
        binding.leftNav.setOnClickListener(ListScrollLeftListener(this))

        binding.rightNav.setOnClickListener(ListScrollRightListener(this))
        // Each arrow gets a traversal delegate over crustPager: false for the right arrow and true
        // for the left.
        ViewCompat.setAccessibilityDelegate(
            binding.rightNav,
            TraversalAccessibilityDelegate(
                binding.crustPager,
                false,
            ),
        )
        ViewCompat.setAccessibilityDelegate(
            binding.leftNav,
            TraversalAccessibilityDelegate(
                binding.crustPager,
                true,
            ),
        )
        binding.crustPager.addOnPageChangeListener(ListPageChangeListener(this))
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding drops the receiver, so a hidden page ignores list broadcasts. Showing the page
        // again registers the receiver, scrolls the list to the top and sends an
        // available-toppings check. Registration comes first, so this page is already registered
        // when that broadcast goes out.
        if (hidden) {
            val lbm = LocalBroadcastManager.getInstance(requireContext())
            lbm.unregisterReceiver(receiver)
        } else {
            val lbm = LocalBroadcastManager.getInstance(requireContext())
            lbm.registerReceiver(receiver, CustomManagerReceiver.getListFilter())
            binding.recyclerView.scrollToPosition(0)
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("check_available_toppings"))
        }
    }

    override fun onStart() {
        super.onStart()
        // A page that starts hidden stays unregistered until onHiddenChanged(false); onStop
        // unregisters either way.
        if (!isHidden) {
            val lbm = LocalBroadcastManager.getInstance(requireContext())
            lbm.registerReceiver(receiver, CustomManagerReceiver.getListFilter())
        }
    }

    override fun onStop() {
        super.onStop()
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        lbm.unregisterReceiver(receiver)
    }
}
