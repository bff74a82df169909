/*
 * Builds a pizza-topping screen: a pager of crusts plus a grid of topping slots, and it reacts to
 * local broadcasts about those toppings. setupAdapter puts each visible CustomTopping into a slot
 * chosen by its row and column, and then re-applies its whole, left and right states. The
 * lifecycle methods register and unregister one shared receiver and one page-change listener. The
 * receiver turns topping broadcasts into dialogs, split or unsplit crust animations, or a short
 * spell in which dragging is switched off. A one-second restore that the over-max handler posts on
 * mainHandler is cancelled when either over-max dialog is shown.
 */
package com.alvolio.custom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.common.collect.Lists
import com.alvolio.R
import com.alvolio.util.AppLogger
import com.alvolio.util.TraversalAccessibilityDelegate
import compat.ToppingIntentCompat
import app.databinding.DragFragmentBinding
import app.databinding.IncludeRowBinding
import app.databinding.ToppingBinding
import listutils.ListUtils
import custom.menu.DragLayoutListener
import custom.menu.DragPageChangeListener
import custom.menu.ItemViewModel
import custom.menu.OverMaxToppingsListener
import app.ui.helpers.hideView
import app.ui.helpers.showView
class DragFragment : CrustPagerFragment() {

    /**
     * Set to true when the fragment's hidden state changes and when a "check_available_toppings"
     * broadcast arrives; nothing in this class sets it back to false.
     */
    var needsRefresh = true

    /**
     * Holds the listener added in onStart so that onStop can remove that same instance, which
     * keeps at most one of them attached across start/stop cycles.
     */
    private var pageChangeListener: DragPageChangeListener? = null

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DragFragmentBinding

    /**
     * Only unregisters the topping receiver; the crust views are not touched here.
     */
    override fun refreshCrusts() {
        // Unregister the toppings receiver.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    override fun setupAdapter(refresh: Boolean) {
        super.setupAdapter(refresh)
        try {
            // Each topping carries its own grid position, so the loop walks the map's values and
            // places each one, whatever the map order.
            val toppings = ToppingSelectionManager.visibleToppings
            for (topping: CustomTopping in toppings.values) {
                val row: Int = topping.row
                val column: Int = topping.column
                // Rows 0 to 3 select one of the four included pages; any other row gives null and
                // the topping is skipped.
                val rowBinding = getSectionBinding(row)
                // Get the View in the row.
                var toppingBinding: ToppingBinding? = null

                if (rowBinding != null) {
                    // Columns 0 to 4 select one of the five slots in the row, despite their "Row"
                    // names. For example, row 1 and column 3 lead to pageTwo.fourthRow, while
                    // column 5 leaves the topping unbound.
                    toppingBinding = when (column) {
                        0 -> rowBinding.firstRow
                        1 -> rowBinding.secondRow
                        2 -> rowBinding.thirdRow
                        3 -> rowBinding.fourthRow
                        4 -> rowBinding.fifthRow
                        else -> null
                    }
                }

                // Bind the CustomTopping to the View in the row.
                if (toppingBinding != null) {
                    toppingBinding.topping = topping
                    topping.bind(toppingBinding)

                    // Replays the stored state through the setters so that a freshly bound view
                    // shows the whole, left and right placement kept from before.
                    val state = topping.state
                    topping.setWholeState(state.wholeState)
                    topping.setLeftState(state.leftState)
                    topping.setRightState(state.rightState)
                }

            }
            // Added only after every topping is bound. Each call to setupAdapter adds a new
            // DragLayoutListener.
            binding.crustPager.viewTreeObserver.addOnGlobalLayoutListener(DragLayoutListener(this))
        } catch (e: Exception) {
            // An exception from any topping stops the loop and also skips adding the layout
            // listener.
            e.printStackTrace()
        }
    }

    /**
     * Maps a topping row index onto the matching page binding and returns null outside 0 to 3.
     */
    fun getSectionBinding(row: Int): IncludeRowBinding? {
        return when (row) {
            0 -> binding.pageOne
            1 -> binding.pageTwo
            2 -> binding.pageThree
            3 -> binding.pageFour
            else -> null
        }
    }

    /**
     * Shows / hides the forward / backwards navigation arrows when
     * at the ends of the ViewPager.
     */
    fun updateNavArrows() {
        val currentItem = binding.crustPager.getCurrentItem()
        // Throws if the pager has no adapter yet. Example: with 3 pages, item 0 hides the left
        // arrow and item 2 hides the right one. With a single page, both arrows are hidden.
        val count = binding.crustPager.getAdapter()!!.getCount()
        if (currentItem == count - 1) {
            hideView(binding.rightNav)
        } else {
            showView(binding.rightNav)
        }
        if (currentItem == 0) {
            hideView(binding.leftNav)
        } else {
            showView(binding.leftNav)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppLogger.logScreenName(DragFragment::class.java.name)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_drag, container, false)

        // Hands the container and pager to the inherited fields, which must be set before the
        // parent's pager setup uses them.
        pagerContainer = binding.pagerContainer
        pager = binding.crustPager
        // The arrows step the pager by one page. updateNavArrows hides the arrow that would step
        // past either end.
        binding.leftNav.setOnClickListener {
            binding.crustPager.currentItem = binding.crustPager.currentItem - 1
        }
        binding.rightNav.setOnClickListener {
            binding.crustPager.currentItem = binding.crustPager.currentItem + 1
        }
        // Each arrow gets a traversal delegate tied to the pager. The flag is false for the right
        // arrow and true for the left one.
        ViewCompat.setAccessibilityDelegate(
            binding.rightNav,
            TraversalAccessibilityDelegate(
                binding.crustPager,
                false
            )
        )
        ViewCompat.setAccessibilityDelegate(
            binding.leftNav,
            TraversalAccessibilityDelegate(
                binding.crustPager,
                true
            )
        )

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Marked for refresh on both hide and show, so the next check rebuilds the topping views.
        needsRefresh = true
        if (hidden) {
            // Unregister the toppings receiver while hidden.
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        } else {
            // Register the topping receiver again.
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(receiver, CustomManagerReceiver.createToppingFilter())
            // Ask for the available toppings to be checked again.
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("check_available_toppings"))
        }
    }

    override fun onStart() {
        super.onStart()
        // Register the topping receiver.
        val filter: IntentFilter = CustomManagerReceiver.createToppingFilter()
        // A fragment that starts while hidden is registered later, by onHiddenChanged(false).
        if (!isHidden) {
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
        }
        // A new listener is created on every start and kept in pageChangeListener so that onStop
        // can detach it.
        pageChangeListener = DragPageChangeListener(this).also {
            binding.crustPager.addOnPageChangeListener(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // LocalBroadcastManager does nothing when the receiver is not registered, so this also
        // covers a fragment stopped while hidden.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        pageChangeListener?.let { binding.crustPager.removeOnPageChangeListener(it) }
        pageChangeListener = null
    }

    /**
     * Handles topping broadcasts as well as single and extended dialogs.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // Broadcasts with no action are ignored.
                val action = intent.action ?: return
                when (action) {
                    "com.alvolio.action_single_topping_dialog" -> {
                        // On API 33 and later the topping comes from ToppingIntentCompat. Older
                        // versions use the deprecated lookup with a cast, which yields null if the
                        // extra is missing or is not a CustomTopping.
                        val topping: CustomTopping? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ToppingIntentCompat.getToppingExtra(
                                intent
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<Parcelable>("extra_topping") as? CustomTopping
                        }
                        try {
                            val itemDialog = ItemViewModel()
                            val bundle = Bundle()
                            // The topping, which may be null, is passed to the item dialog under
                            // the same "extra_topping" key it arrived with. Its name becomes the
                            // fragment tag.
                            bundle.putParcelable("extra_topping", topping)
                            itemDialog.arguments = bundle
                            itemDialog.show(
                                requireActivity().supportFragmentManager,
                                topping?.toppingName
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "com.alvolio.action_extended_toppings_dialog" -> {
                        val extended_topping: CustomTopping? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ToppingIntentCompat.getToppingExtra(
                                intent
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<Parcelable>("extra_topping") as? CustomTopping
                        }
                        showExtendedDialog(extended_topping)
                    }

                    "com.alvolio.action_over_max_toppings_dialog" -> {
                        val over_max_topping: CustomTopping? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ToppingIntentCompat.getToppingExtra(
                                intent
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<Parcelable>("extra_topping") as? CustomTopping
                        }
                        // With a topping, the over-max list includes that topping. Without one,
                        // the dialog lists all toppings and is shown only once at a time.
                        if (over_max_topping != null) {
                            showOverMaxExtendedDialog(over_max_topping)
                        } else showOverMaxDialog()
                    }

                    "com.alvolio.action_current_toppings_dialog" -> this@DragFragment.showCurrentToppingsDialog()
                    "com.alvolio.action_request_split" -> {
                        val m_topping: CustomTopping? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ToppingIntentCompat.getToppingExtra(
                                intent
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<Parcelable>("extra_topping") as? CustomTopping
                        }
                        // The split request works on the crust currently shown in the pager.
                        val fragment: CrustFragment? = this@DragFragment.getCurrentCrustFragment()
                        if (m_topping != null) {
                            if (fragment != null) {
                                // When a topping is given, a split crust is reset only if the
                                // topping has a non-zero whole state. An unsplit crust animates
                                // into halves only if the topping has a left or right state and
                                // the crust belongs to a DragFragment.
                                if (fragment.split) {
                                    val m_state = m_topping.state
                                    if (m_state.wholeState == 0) return
                                    fragment.resetCrustViews()
                                } else {
                                    val m_state = m_topping.state
                                    if (m_state.leftState == 0
                                        && m_state.rightState == 0
                                    )
                                        return
                                    if (fragment.parentFragment is DragFragment) {
                                        fragment.animateCrusts(true)
                                    }
                                }
                            }
                            // A request that carries a topping never goes on to the limit checks
                            // below.
                            return
                        }
                        if (fragment != null) {
                            // Without a topping, the choice depends on which halves are at their
                            // limit. Example: left full, right not full, and the crust unsplit
                            // leads to animateCrusts(false). If neither half is full, nothing
                            // happens. If both are full, only a split crust changes, by applying
                            // its whole state.
                            var left_full = ToppingSelectionManager.isLeftAtLimit()
                            var right_full = ToppingSelectionManager.isRightAtLimit()
                            if (!(left_full || right_full)) return
                            if (left_full && right_full) {
                                if (!fragment.split) return
                                fragment.crust?.applyWholeState()
                                return
                            }
                            if (left_full) {
                                if (fragment.split) {
                                    fragment.crust?.applyLeftState()
                                } else {
                                    fragment.animateCrusts(false)
                                }
                            } else {
                                if (fragment.split) {
                                    fragment.crust?.applyDoubleState()
                                } else {
                                    fragment.animateCrusts(true)
                                }
                            }
                        }
                    }

                    "over_max_disable" -> {
                        val disable_fragment: CrustFragment? = this@DragFragment.getCurrentCrustFragment()
                        if (disable_fragment != null) {
                            // Turn off dragging for the crust.
                            disable_fragment.binding.crustContainer.setOnTouchListener(null)
                            // Set a click listener for when the max is reached.
                            disable_fragment.binding.crustContainer.setOnClickListener(OverMaxToppingsListener())
                        }
                        // Restores dragging after one second on whichever crust is current then,
                        // which may not be the one disabled above. showOverMaxDialog and
                        // showOverMaxExtendedDialog clear mainHandler, which cancels this restore.
                        // After that, only "max_enable" turns dragging back on.
                        mainHandler.postDelayed({
                            // Turn dragging back on for the current crust.
                            this@DragFragment.getCurrentCrustFragment()?.apply {
                                binding.crustContainer.setOnClickListener(null)
                                binding.crustContainer.setOnTouchListener(CrustTouchListener())
                            }
                        }, 1000L)
                    }

                    "max_enable" -> {
                        // Sends "over_max_enable" for other receivers; this receiver has no branch
                        // for that action.
                        LocalBroadcastManager.getInstance(requireContext())
                            .sendBroadcast(Intent("over_max_enable"))
                        // Turn off the click listener and turn dragging back on for the current crust.
                        this@DragFragment.getCurrentCrustFragment()?.apply {
                            binding.crustContainer.setOnClickListener(null)
                            binding.crustContainer.setOnTouchListener(CrustTouchListener())
                        }
                    }

                    "check_available_toppings" -> {
                        needsRefresh = true
                        ToppingSelectionManager.refreshToppingViews()
                    }

                    "action_display_toppings" -> showSpinners()
                }
            } catch (e: Exception) {
                // Any failure while handling an action, including one thrown by the helper methods
                // below, is only printed.
                e.printStackTrace()
            }
        }

        // Builds the dialog list from a copy of the selected toppings, so adding the extended
        // topping does not change the manager's map.
        fun showExtendedDialog(extended_topping: CustomTopping?) {
            try {
                val list = Lists.newArrayList(ToppingSelectionManager.selectedToppings.values)
                // The contains check keeps a topping that is already selected from appearing
                // twice.
                if (!list.contains(extended_topping)) {
                    list.add(extended_topping)
                }
                ListUtils.sort(list)
                val dialogFragment: DialogFragment = CurrentToppingsDialogFragment.newInstance(list)
                // For a topping named Olives the tag is "Extended Olives"; a null topping gives
                // "Extended null".
                val tag = String.format("Extended %s", extended_topping?.toppingName)
                dialogFragment.show(
                    requireActivity().supportFragmentManager, tag
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Shows the over max dialog unless one is already showing.
         */
        fun showOverMaxDialog() {
            val tag = "Over Max"
            // Looks up the tag before doing anything else, so a dialog that is already open also
            // leaves any pending drag restore in place.
            val fragment_over_max = requireActivity().supportFragmentManager
                .findFragmentByTag(tag)
            // This is for making sure there aren't multiple dialogs opening.
            if (fragment_over_max != null) {
                // A dialog with the tag "Over Max" is already showing.
                return
            }
            // Only remove the message when a dialog is missing.
            mainHandler.removeCallbacksAndMessages(null)
            try {
                val allToppings = ToppingSelectionManager.getAllToppings()
                val over_max_dialog = CurrentToppingsDialogFragment.newInstance(allToppings)
                over_max_dialog.show(requireActivity().supportFragmentManager, tag)
            } catch (e: IllegalStateException) {
                AppLogger.logException(e)
            }
        }

        /**
         * Shows the over max dialog with the given topping added to the list.
         */
        fun showOverMaxExtendedDialog(extended_topping: CustomTopping) {
            try {
                // Cancels the pending drag restore first, so the crust stays in click mode while
                // this dialog is up.
                mainHandler.removeCallbacksAndMessages(null)
                val list = Lists.newArrayList(ToppingSelectionManager.selectedToppings.values)
                if (!list.contains(extended_topping)) {
                    list.add(extended_topping)
                }
                ListUtils.sort(list)
                val dialogFragment: DialogFragment = CurrentToppingsDialogFragment.newInstance(list)
                // The tag includes the topping name, so the tag check in showOverMaxDialog does
                // not apply here, and one dialog can open per distinct topping.
                val tag = String.format("Over Max Extended %s", extended_topping.toppingName)
                dialogFragment.show(
                    requireActivity().supportFragmentManager, tag
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
