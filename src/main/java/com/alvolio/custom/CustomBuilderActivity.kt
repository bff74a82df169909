/*
 * Runs the custom builder screen, which holds a list page and a drag page as two fragments in one
 * frame and shows one of them at a time. onCreate reads the item being built or edited from the
 * intent and hands it to the view model, adds both fragments, and sets swapEnabled. onStart then
 * runs switchFragments, which swaps the two page tags and hides or shows the fragments to match.
 * Most builder state lives in the shared CustomManager, CustomOptionStore and Crust objects, and
 * finish() resets it. Local broadcasts, registered in onStart and removed in onStop, and EventBus
 * events, registered in onCreate and removed in onDestroy, feed changes back into the screen.
 */
package com.alvolio.custom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Menu
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cache.DiskLruCache as ImageDiskCache
import app.checkout.ui.ContinueOrGoBackCallback
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvolio.R
import com.alvolio.base.BaseActivity
import com.alvolio.common.errormessage.ErrorMessageFragment
import com.alvolio.util.AppLogger
import com.alvolio.util.EventObserver
import com.alvolio.util.FragmentTransactionUtil
import com.alvolio.util.UiUtils
import com.alvolio.webservice.json.MenuItem
import custom.menu.ActivityRefreshOnTrue
import custom.menu.BackPressCallback
import custombuilder.ClientHolder
import custom.menu.CustomItemViewModel
import custom.menu.CustomOptionStore
import custom.menu.FinishOnSuccessHandler
import custom.menu.MenuLoadHandler
import custom.menu.MoreMenuHandler
import custom.menu.ShowDisabledDialogHandler
import custom.menu.ToppingErrorDialogHandler
import app.databinding.ActivityCustomBuilderBinding
import events.CustomImagePreloadEvent as CustomImageDownloadCompleteEvent
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.ui.helpers.suppressToolbarLongClicks
import app.ui.helpers.toStringOrEmpty
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import throbber.ThrobberController

@StabilityInferred(parameters = 0)
class CustomBuilderActivity : BaseActivity(), ButtonState.CustomOptionsCallback,
    ContinueOrGoBackCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var diskLruCache: ImageDiskCache

    /**
     * Set by onRestart and cleared by onStart after the crusts of the fragment tagged previousPage
     * are refreshed.
     */
    private var restarted = false
    /**
     * While true, onOptionsItemSelected consumes every menu tap without acting on it.
     */
    var busy = false
    /**
     * Allows exactly one swap: switchFragments acts only while this is true and then clears it.
     */
    var swapEnabled = false
    /**
     * Set once the error fragment is shown, so showErrorMessage does not add it a second time.
     */
    var errorShown = false
    /**
     * Fragment tags, LIST_FRAGMENT or DRAG_FRAGMENT; the fragment tagged currentPage is the
     * visible one after a swap.
     */
    var currentPage: String? = null
    var previousPage: String? = null

    /**
     * Main-looper handler for the delayed image-cache check that onResume posts; onPause clears
     * every callback on it.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val imageTracker: ThrobberController = ThrobberController()

    lateinit var binding: ActivityCustomBuilderBinding

    val viewModel: CustomItemViewModel by viewModels { viewModelFactory }

    /**
     * Turns the primary button off or on when the item goes over, or comes back under, its
     * maximum. CustomManagerReceiver also receives these two actions.
     */
    private val maxEnableDisableReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            try {
                when (intent.action) {
                    "over_max_disable" -> {
                        binding.primaryButton.isEnabled = false
                    }

                    "over_max_enable" -> {
                        binding.primaryButton.isEnabled = true
                    }
                }
            } catch (e: Exception) {
                // A failure here, such as binding not yet set, is reported through the view model
                // and not rethrown.
                viewModel.reportStoreError(e.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory and cache fields are set before
        // anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        try {
            binding =
                DataBindingUtil.setContentView(this, R.layout.activity_custom_builder)
            binding.viewModel = viewModel
            setupToolbar()

            swapEnabled = true
            EventBus.getDefault().register(this)
            val intent = intent
            // On API 33 and newer the typed getParcelableExtra is used; older versions use the
            // untyped call and a safe cast, so a wrong type gives null.
            val incomingItem: MenuItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("com.alvolio.extra_custom_item_edit", MenuItem::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("com.alvolio.extra_custom_item_edit") as? MenuItem
            }
            val favoriteId = this@CustomBuilderActivity.intent.getIntExtra(FAVORITE_ID_EXTRA, 0)
            val menuItemCode =
                this@CustomBuilderActivity.intent.getStringExtra(MENU_ITEM_CODE_EXTRA).toStringOrEmpty()
            // The favorite id defaults to 0 and the code goes through toStringOrEmpty; both are
            // passed with the optional item to the view model.
            viewModel.setMenuItemSelection(
                favoriteId, menuItemCode, incomingItem
            )
            // Only a fresh start adds the fragments. After a restore the fragment manager has
            // already recreated them, and only the tags are read back.
            if (savedInstanceState == null) {
                addFragments()
            } else {
                // The saved tags are read into the opposite fields on purpose: swapEnabled is
                // true, so the switchFragments call in onStart swaps them back and shows the
                // fragment that was saved as current.
                currentPage = savedInstanceState.getString(PREVIOUS_PAGE_KEY)
                previousPage = savedInstanceState.getString(CURRENT_PAGE_KEY)
            }

            checkImageCache()

            observeViewModel()
            // Back presses go to BackPressCallback, which is tied to this activity's lifecycle.
            onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        } catch (e: Exception) {
            viewModel.reportStoreError("CPB Initialized exception in onCreate: " + e.message)
        }
    }

    /** The error screen's go-back action: the builder closes. */
    override fun onContinueOrGoBack() {
        finish()
    }

    override fun onCustomOptionsSavedOrCanceled() {
        // Saving or cancelling both call this with true, so the edits made in the options fragment
        // are kept.
        popCustomFragment(true)
    }

    /**
     * Finds the first attached ButtonState fragment. With shouldApply false, the options it saved
     * when it opened are restored into CustomOptionStore. Then the toolbar and bottom buttons come
     * back and the back stack is popped at once. Returns false when no such fragment is attached.
     */
    fun popCustomFragment(shouldApply: Boolean): Boolean {
        for (frag in supportFragmentManager.fragments) {
            if (frag is ButtonState) {
                if (!shouldApply) {
                    CustomOptionStore.restoreCustomOptions(frag.originalOptions)
                }
                setupToolbar()
                showView(binding.customBottomButtonsLayout)
                supportFragmentManager.popBackStackImmediate()
                return true
            }
        }
        return false
    }

    /**
     * Clears all shared builder state before closing: topping maps and lists, counts (quantity
     * back to 1), crust, sauce, cheese, size and flags, plus the cached crust views and images.
     * The adapters of both pages are then told to redraw, and Glide's memory cache is cleared.
     */
    override fun finish() {
        for (topping in CustomManager.toppings.values) {
            topping.reset()
        }
        CustomManager.toppingCount = 0
        CustomManager.quantity = 1
        CustomManager.toppingList?.clear()
        CustomManager.pendingList?.clear()
        CustomManager.clearMap(CustomManager.toppings)
        CustomManager.clearMap(CustomManager.toppingsLeft)
        CustomManager.clearMap(CustomManager.toppingsRight)
        CustomManager.clearMap(CustomManager.toppingsWhole)
        CustomManager.sauce = null
        CustomManager.crust = null
        CustomManager.cheese = null
        CustomManager.size = null
        CustomManager.modified = false
        CustomManager.refreshCrust = false
        CustomManager.pendingChange = false
        Crust.removeAllViews()
        Crust.customViews.clear()
        Crust.customImages.clear()
        // A tag that is null or missing gives null here, and the notify is skipped.
        val currentFragment =
            supportFragmentManager.findFragmentByTag(
                currentPage
            ) as? CustomFragment
        currentFragment?.adapter?.notifyDataSetChanged()

        val previousFragment =
            supportFragmentManager.findFragmentByTag(
                previousPage
            ) as? CustomFragment
        previousFragment?.adapter?.notifyDataSetChanged()

        Glide.get(this@CustomBuilderActivity).clearMemory()

        super.finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_custom, menu)
        return true
    }

    /**
     * Runs on the main thread when the custom images have been downloaded: the progress indicator
     * goes away and the images load through the view model's launchDataLoad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCustomImageDownloadCompleteEvent(
        event: CustomImageDownloadCompleteEvent
    ) {
        imageTracker.dismiss()
        viewModel.launchDataLoad {
            viewModel.loadCustomImages(viewModel)
        }
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        val id = item.itemId
        if (busy) {
            return true
        }
        when (id) {
            // Both toggle items do the same thing, a single swap, because onPrepareOptionsMenu
            // shows only the item that leads to the other page.
            R.id.menu_custom_topping_graphic_view, R.id.menu_custom_topping_list_view -> {
                swapEnabled = true
                switchFragments()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback, so the 3-second error check from onResume
        // is dropped if the screen leaves the foreground first.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // With the remote toggle on, the list item shows on the drag page and the graphic item
        // shows on the list page; with it off, neither item shows.
        if (viewModel.firebaseRemoteConfigHelper.isCustomViewToggleEnabled()) {
            val dragFragment = currentPage == DRAG_FRAGMENT
            menu.findItem(R.id.menu_custom_topping_list_view)
                .isVisible = dragFragment
            menu.findItem(R.id.menu_custom_topping_graphic_view)
                .isVisible = !dragFragment
        } else {
            menu.findItem(R.id.menu_custom_topping_list_view).isVisible = false
            menu.findItem(R.id.menu_custom_topping_graphic_view).isVisible = false
        }
        return true
    }

    override fun onRestart() {
        super.onRestart()
        restarted = true
    }

    override fun onResume() {
        super.onResume()
        try {
            // refreshCrust marks crust data that changed while the screen was away. The crust
            // saved at pendingCount (set in onSaveInstanceState) is made current again, and the
            // pager moves to that index.
            if (CustomManager.refreshCrust) {
                val currentFrag =
                    supportFragmentManager.findFragmentByTag(currentPage) as CustomFragment
                CustomManager.crust = CustomManager.pendingList[CustomManager.pendingCount] as Crust?
                val crustIndex = CustomManager.pendingCount
                if (-1 != crustIndex) {
                    CustomFragment.selectedIndex = crustIndex
                    currentFrag.crustPageChangeListener.currentFragment?.refresh()
                    currentFrag.viewPager.currentItem = crustIndex
                }
                CustomManager.refreshAllElements(applicationContext)
                Crust.removeAllViews()
            }
            // Shows the error screen 3 seconds after a resume when the custom images are still not
            // cached. onPause drops the pending callback, so it only fires if the activity stays
            // resumed that long.
            mainHandler.postDelayed({
                // The error screen appears only when the preference flag for completed custom
                // images is still false at that moment.
                if (!viewModel.preferenceHelper.getBoolean("com.alvolio.custom_image_complete", false)) showErrorMessage(this)
            }, 3000)
        } catch (e: Exception) {
            viewModel.reportStoreError("CPB Initialized exception in onResume: " + e.message)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CURRENT_PAGE_KEY, currentPage)
        outState.putString(PREVIOUS_PAGE_KEY, previousPage)

        // Stores the index of the current crust in pendingList, matched by crustMenuItemCode, for
        // onResume to use. With no match the index stays at defaultIndex (0); for example, a crust
        // found at position 2 stores 2.
        if (CustomManager.crust != null) {
            CustomManager.pendingCount = defaultIndex
            for (i in 0..< CustomManager.pendingList.size) {
                val crust = CustomManager.pendingList[i] as Crust?
                if (crust?.crustMenuItemCode == CustomManager.crust?.crustMenuItemCode) {
                    CustomManager.pendingCount = i
                    break
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val name = this::class.java.name
        AppLogger.log(name)
        // The store id is attached to crash reports made while this screen is open.
        FirebaseCrashlytics.getInstance().setCustomKey("StoreId", viewModel.store.franchiseStoreId)
        // Actions handled by CustomManagerReceiver
        val filter = IntentFilter()
        filter.addAction(CLEAR_CHEESE)
        filter.addAction(DISABLE_CHEESE)
        filter.addAction(ENABLE_CHEESE)
        filter.addAction(CLEAR_TOPPINGS)
        filter.addAction(TOPPING_REMOVED)
        filter.addAction("over_max_disable")
        filter.addAction("over_max_enable")
        filter.addAction("max_disable")
        filter.addAction("max_enable")
        filter.addAction("set_target_none")
        filter.addAction("set_target_whole")
        filter.addAction("set_target_left")
        filter.addAction("set_target_right")
        LocalBroadcastManager.getInstance(this).registerReceiver(
            CustomManagerReceiver, filter
        )
        // The over-max pair is registered a second time for this activity's own receiver, so both
        // receivers get those two broadcasts.
        val blurFilter = IntentFilter()
        blurFilter.addAction("over_max_disable")
        blurFilter.addAction("over_max_enable")
        LocalBroadcastManager.getInstance(this).registerReceiver(
            maxEnableDisableReceiver, blurFilter
        )
        // Does nothing unless swapEnabled is set, as it is by onCreate and by the menu toggles.
        switchFragments()
        try {
            // After a restart, the crusts of the fragment now tagged previousPage are refreshed. A
            // failed cast ends the block, and the error is reported.
            if (restarted) {
                val pagerFragment =
                    supportFragmentManager.findFragmentByTag(previousPage) as CustomFragment
                pagerFragment.refreshCrusts()
                restarted = false
            }
            // Drops the cached crust views and images, then reloads the crusts in both pages. If
            // no cheese is selected, clear_cheese is broadcast so the receiver registered above
            // clears it.
            if (CustomManager.refreshCrust) {
                Crust.customViews.clear()
                Crust.customImages.clear()
                supportFragmentManager.findFragmentByTag(currentPage)?.let {
                    refreshCrust(
                        it
                    )
                }
                supportFragmentManager.findFragmentByTag(previousPage)?.let {
                    refreshCrust(
                        it
                    )
                }
                if (CustomOptionStore.isChzUnselected()) {
                    val intent = Intent(CLEAR_CHEESE)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                }
            }
        } catch (e: Exception) {
            viewModel.reportStoreError(e.message)
        }
    }

    private fun refreshCrust(fragment: Fragment) {
        val customFragment = fragment as CustomFragment
        // The item counts as new when the view model is not editing. Fragments with no context yet
        // are skipped.
        val isNewItem = !viewModel.isEditing()
        if (customFragment.context != null) {
            customFragment.reloadCrusts(isNewItem)
        }
    }

    override fun onStop() {
        super.onStop()
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        broadcastManager.apply {
            // Pairs with the registrations in onStart, so broadcasts reach the receivers only
            // between onStart and onStop.
            unregisterReceiver(CustomManagerReceiver)
            unregisterReceiver(maxEnableDisableReceiver)
        }
        CustomManager.pendingChange = false
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun setupToolbar() {
        binding.footerInclude.title = getString(R.string.cpb_custom_pizza_builder)
        setSupportActionBar(binding.footerInclude.mainToolbar)
        supportActionBar?.apply {
            UiUtils.configureActionBar(this)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white)
        }
        // Called from onCreate and again from popCustomFragment, so the builder title and back
        // arrow come back after an options fragment changes the toolbar.
        binding.footerInclude.mainToolbar.suppressToolbarLongClicks()
    }

    /**
     * Swaps the two tags, hides the fragment now tagged previousPage, and shows the one tagged
     * currentPage. On a fresh start with the default view setting, currentPage is LIST_FRAGMENT
     * before the swap, so the drag page ends up shown.
     */
    fun switchFragments() {
        if (swapEnabled) {
            val temp = currentPage
            currentPage = previousPage
            previousPage = temp
            try {
                val previousFragment =
                    supportFragmentManager.findFragmentByTag(previousPage)
                previousFragment?.let {
                    supportFragmentManager.beginTransaction().hide(it).commit()
                }
                // The hide is run at once, before the show transaction is committed.
                supportFragmentManager.executePendingTransactions()
                val currentFragment =
                    supportFragmentManager.findFragmentByTag(currentPage)
                currentFragment?.let {
                    supportFragmentManager.beginTransaction().show(it).commit()
                }
            } catch (e: Exception) {
                viewModel.reportStoreError("switchFragments exception: " + e.message)
            }
            CustomManager.pendingChange = false
            swapEnabled = false
            // The menu is rebuilt so that onPrepareOptionsMenu shows the toggle matching the new
            // page, and the screen view is recorded under the name for that page.
            invalidateOptionsMenu()
            if (currentPage == LIST_FRAGMENT) {
                viewModel.customMenuAnalytics.tracker.trackScreen("SCR_CPBLST")
            } else {
                viewModel.customMenuAnalytics.tracker.trackScreen("SCR_CPBDD")
            }
        }
    }

    private fun addFragments() {
        try {
            // When the saved view id is 2, currentPage starts as DRAG_FRAGMENT, so the swap in
            // onStart shows the list page; otherwise the drag page is shown. Both fragments are
            // added to the same frame in one transaction.
            if (viewModel.preferenceHelper.getInt("selectedViewId", 1) == 2) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.custom_frame, ListFragment(), LIST_FRAGMENT)
                    .add(R.id.custom_frame, DragFragment(), DRAG_FRAGMENT)
                    .commit()
                currentPage = DRAG_FRAGMENT
                previousPage = LIST_FRAGMENT
            } else {
                supportFragmentManager.beginTransaction()
                    .add(R.id.custom_frame, DragFragment(), DRAG_FRAGMENT)
                    .add(R.id.custom_frame, ListFragment(), LIST_FRAGMENT)
                    .commit()
                currentPage = LIST_FRAGMENT
                previousPage = DRAG_FRAGMENT
            }
        } catch (e: Exception) {
            viewModel.reportStoreError("addListAndDragDropFragment exception: " + e.message)
        }
    }

    private fun checkImageCache() {
        try {
            // An error is reported when the directory cannot be listed or holds at most one file.
            // For example, a single file gives a count of 1, and that is reported. The screen
            // still opens either way.
            val cacheFiles = diskLruCache.directory.listFiles()
            val files: Int = cacheFiles?.size ?: 0
            if ((diskLruCache.directory.listFiles() == null) || (files <= 1)) {
                viewModel.reportStoreError("Empty Image Cache in CPB checkForNullCpbCache")
            }
        } catch (e: Exception) {
            viewModel.reportStoreError("checkForNullCpbCache exception: " + e.message)
        }
    }

    private fun observeViewModel() {
        // Each LiveData is bound with the activity as owner, so handlers run only while it is
        // started. The Event-based streams are wrapped in EventObserver.
        viewModel.throbber.observe(
            this,
            ClientHolder(this)
        )
        viewModel.customMenu.observe(
            this,
            MenuLoadHandler(this)
        )
        viewModel.customMenuPrice.observe(
            this,
            FinishOnSuccessHandler(this)
        )
        viewModel.crustPopup.observe(
            this,
            EventObserver(ToppingErrorDialogHandler(this))
        )
        viewModel.showDisabledDialog.observe(
            this,
            EventObserver(ShowDisabledDialogHandler(this))
        )
        viewModel.error.observe(
            this,
            EventObserver(ActivityRefreshOnTrue(this))
        )
        viewModel.loading.observe(
            this,
            EventObserver(MoreMenuHandler(this))
        )
    }

    companion object {
        /**
         * Fallback crust index used by onSaveInstanceState when no pending crust matches.
         */
        const val defaultIndex = 0

        private const val FAVORITE_ID_EXTRA = "FavoriteId"
        private const val MENU_ITEM_CODE_EXTRA = "MenuItemCode"
        private const val CURRENT_PAGE_KEY = "com.alvolio.current_page"
        private const val PREVIOUS_PAGE_KEY = "com.alvolio.previous_page"
        private const val LIST_FRAGMENT = "listFragment"
        private const val DRAG_FRAGMENT = "dragFragment"
        private const val CLEAR_CHEESE = "clear_cheese"
        private const val DISABLE_CHEESE = "disable_cheese"
        private const val ENABLE_CHEESE = "enable_cheese"
        private const val CLEAR_TOPPINGS = "clear_toppings"
        private const val TOPPING_REMOVED = "remove_topping"

        /**
         * Shows the error screen only if the errorShown flag is false and no fragment has the
         * error fragment's tag. The menu is rebuilt, and the toolbar and bottom buttons are
         * hidden. The activity is passed as the callback, so the go-back button finishes it.
         * Failures are only printed.
         */
        fun showErrorMessage(activity: CustomBuilderActivity) {
            try {
                if (!activity.errorShown && activity.supportFragmentManager.findFragmentByTag(
                        "com.alvolio.common.errormessage.ErrorMessageFragment"
                    ) == null
                ) {
                    activity.errorShown = true
                    activity.invalidateOptionsMenu()
                    hideView(activity.binding.customBottomButtonsLayout)
                    hideView(activity.binding.footerInclude.mainToolbar)
                    FragmentTransactionUtil.showFragment(
                        activity,
                        R.id.custom_frame,
                        ErrorMessageFragment.newInstance(
                            activity.getString(R.string.error_oh_no),
                            activity.getString(R.string.cpb_builder_down_android),
                            null,
                            activity.getString(R.string.generic_go_back_error),
                            null,
                            activity.viewModel.store.storeInfo,
                            activity
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Over the limit in the list view: the dialog of the toppings on the pizza, shown once. */
    fun showMaximum() {
        // The "Over Max" tag check stops a second dialog from opening while one is already shown.
        if (supportFragmentManager.findFragmentByTag("Over Max") != null) return
        CurrentToppingsDialogFragment.newInstance(ToppingSelectionManager.getAllToppings())
            .show(supportFragmentManager, "Over Max")
    }
}

/** The list page's name for the builder activity. */
typealias CustomToppingActivity = CustomBuilderActivity
