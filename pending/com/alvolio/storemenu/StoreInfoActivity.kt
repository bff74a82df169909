/*
 * Hosts the store ordering screens in one frame and swaps fragments in it. On create it picks a
 * reorder screen, an order screen or the plain store menu from the launch intent extras and the
 * reorder settings. Cart, confirm-dialog and reorder fragments are layered on top through
 * showFragment, and onBackPressed unwinds them in a fixed priority order, warning before an order
 * with items is dropped. Shared state lives in CartSession, the injected order repository and the
 * cart notification model, whose notification-launch flag is read when the order fragment is built
 * and in onNewIntent, then cleared in onStart after the cart has been shown once.
 */
package com.alvolio.storemenu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.alvolio.base.BaseActivity
import cart.CartFragment
import cart.CartSession
import com.alvolio.R
import com.alvolio.notifications.CartNotificationController
import com.alvolio.webservice.json.PreviousOrderItem
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.ActivityStoreInfoBinding
import db.CartWrapper
import di.Injectable
import dialog.ConfirmDialogFragment
import dialog.OnContinueOrGoBack
import events.ResetCurrentOrderEvent
import helper.FragmentHelper
import helper.NavigationHelper
import com.alvolio.util.ScreenTracker
import javax.inject.Inject
import logging.Logger
import menu.ClearCartListener
import menu.MenuFragment
import menu.OrderFragment
import menu.StoreMenuAnalytics
import model.MenuItem2
import notification.CartNotificationModel
import app.order.OrderRepository
import order.OrderScreen
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import reorder.ReorderFragment
import reorder.ReorderHelper
import toolbar.ActionBarHelper
import ui.BackHandler
import util.ViewUtils

/**
 * Implements OnContinueOrGoBack so the confirm dialog's continue button comes back here and is
 * handled as a back press.
 */
class StoreInfoActivity : BaseActivity(), Injectable, OnContinueOrGoBack {
    /**
     * Builds a new CartFragment over the given item map and keeps it in cartFragment so back
     * handling can find and remove it; it is shown with clearPreviousFragment set.
     */
    fun showCart(itemMap: Map<String, MenuItem2>) {
        val toolbarTitle: String = getString(R.string.cart_cart)
        setupToolbarTitle(toolbarTitle)

        val fragment = CartFragment()
        fragment.itemMap = itemMap
        fragment.hideOrderPlacedOverlay()
        cartFragment = fragment
        showFragment(fragment, true)

        // Report the cart view with the cart total and the number of items
        val analytics = storeMenuAnalytics
        // Any failure while building the analytics event is logged and swallowed; the fragment is
        // already on screen by then, so the cart still shows.
        try {
            val cartTotal = analytics.cartWrapper.getCartTotal()
            var quantity = 0
            // Counts units, not lines: two cart lines with quantities 2 and 3 report an item count
            // of "5".
            for (item in CartSession.cartItems) {
                quantity += item.quantity
            }
            val itemCount = quantity.toString()
            val bundleBuilder = analytics.bundleBuilder
            bundleBuilder.setCartTotal(cartTotal)
            bundleBuilder.setItemCount(itemCount)
            val bundle = bundleBuilder.build()
            // The event name depends on the order type: delivery orders log the DL event, all
            // others the PU event.
            if (analytics.orderRepository.isDelivery()) {
                analytics.analyticsTracker.logEvent("tap_MENU_DL_ViewCart", bundle)
            } else {
                analytics.analyticsTracker.logEvent("tap_MENU_PU_ViewCart", bundle)
            }
        } catch (e: Exception) {
            ViewUtils.logException(e)
        }
        // Cross-sell stays off while the cart is up; onBackPressed turns it back on when it
        // removes the cart.
        orderFragment?.disableCrossSell()
        cartFragment?.hideOrderPlacedOverlay()
    }

    /**
     * Shown when the reorder path was chosen but the intent carried no previous order items; the
     * toolbar is hidden here and shown again by popBackStackToCart.
     */
    fun showItemsNotAvailableDialog() {
        storeMenuAnalytics.analyticsTracker.logAction("show_RORDER_ItemsNotAvailable")
        ViewUtils.hide(binding.includeToolbar.mainToolbar)

        val fragment = ConfirmDialogFragment.newInstance(
            false,
            getString(R.string.rorder_we_are_sorry),
            getString(R.string.rorder_error_text),
            positiveButtonText = getString(R.string.generic_continue),
            listener = this
        )
        showFragment(fragment, true)
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Set only in showCart and not cleared when the fragment is removed, so callers test
     * FragmentHelper.isShown rather than null.
     */
    var cartFragment: CartFragment? = null
    lateinit var binding: ActivityStoreInfoBinding
    lateinit var orderRepository: OrderRepository
        @Inject set
    lateinit var cartWrapper: CartWrapper
        @Inject set

    lateinit var storeMenuAnalytics: StoreMenuAnalytics
        @Inject set

    lateinit var cartItemMap: Map<String, MenuItem2>
        @Inject set

    lateinit var reorderHelper: ReorderHelper
        @Inject set

    @Inject
    lateinit var cartNotificationController: CartNotificationController
    /**
     * Assigned from the controller in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var cartNotificationModel: CartNotificationModel

    private var orderFragment: OrderFragment? = null
    private var previousOrderItems: ArrayList<PreviousOrderItem>? = null
    private var navigationHelper: NavigationHelper? = null
    /**
     * Read only in the fallback branch of onBackPressed: while true, a ConfirmDialogFragment pops
     * back to the cart and other fragments are skipped. popBackStackToCart resets it.
     */
    var isConfirmDialogShown = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The controller must be observing the lifecycle before its model is taken on the next
        // line.
        lifecycle.addObserver(cartNotificationController)
        cartNotificationModel = cartNotificationController.cartNotificationModel
        binding = ViewUtils.bind(this, R.layout.activity_store_info)
        // Paired with the unregister in onDestroy; without it the bus would keep delivering reset
        // events to a destroyed activity.
        EventBus.getDefault().register(this)

        setupToolbar()
        val hasPreviousOrder = intent.getBooleanExtra("intent_has_previous_order", false)
        val hasCartOrder = intent.getBooleanExtra("intent_extra_order", false)
        previousOrderItems = intent.getParcelableArrayListExtra<PreviousOrderItem>("intent_previous_order")

        // The reorder path takes precedence over the cart-order extra. createOrderFragment shows
        // the order fragment first, so the dialog or reorder screen is placed over it.
        if (hasPreviousOrder && shouldShowReorder(reorderHelper)) {
            createOrderFragment()
            if (previousOrderItems == null) {
                showItemsNotAvailableDialog()
                title = getOrderTitle()
                // Returns early, so the title is set here instead of at the end of onCreate.
                return
            }
            ViewUtils.hide(binding.includeToolbar.mainToolbar)
            val reWorkFragment = ReorderFragment()
            reWorkFragment.arguments = Bundle().apply {
                putParcelableArrayList(
                    "intent_extra_previous_order_items",
                    ArrayList(previousOrderItems as ArrayList<PreviousOrderItem>)
                )
            }
            showFragment(reWorkFragment, true)
            title = getOrderTitle()
            return
        } else {
            // With a cart order the order fragment is shown without clearing earlier fragments;
            // otherwise the store menu is shown.
            if (hasCartOrder) {
                createOrderFragment()
                showFragment(orderFragment, false)
            } else {
                val storeMenuTitle = getString(R.string.offmnu_menu)
                setupToolbarTitle(storeMenuTitle)

                storeMenuAnalytics.analyticsTracker.logEvent("SCR_OFFMNU", null)

                showFragment(MenuFragment(), false)
            }
        }
        title = getOrderTitle()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent first drops any cart on screen. Unless it came from the cart notification,
        // the pending notification is cancelled, the cart cleared and the menu redrawn from the
        // view model's items.
        cartFragment?.let { FragmentHelper.removeFragment(this, it) }
        orderFragment?.let { fragment ->
            if (!cartNotificationModel.isNotificationLaunchFlag) {
                fragment.cartNotificationController.cancelNotification()
                CartSession.clearCart()
                fragment.updateMenu(fragment.getStoreMenuViewModel().menuItems)
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onContinueOrGoBack() {
        onBackPressed()
    }

    @Subscribe
    fun onResetCurrentOrderEvent(event: ResetCurrentOrderEvent?) {
        // Null events are ignored; any real reset event ends this screen.
        event?.let { finish() }
    }

    fun setupToolbar() {
        setSupportActionBar(binding.includeToolbar.mainToolbar)
        ActionBarHelper.setup(supportActionBar)
    }

    override fun setupToolbarTitle(title: String?) {
        binding.includeToolbar.setTitle(title)
    }

    /**
     * onCreate runs before onStart clears the notification-launch flag, so this check still sees a
     * notification launch and keeps that cart; any other launch starts from an empty cart.
     */
    fun createOrderFragment() {
        val orderTitle: String = getOrderTitle()
        setupToolbarTitle(orderTitle)
        Logger.tag("ABANDON_CART_LOG_TAG").debug(
            "StoreInfoActivity createOrderFragment isNotificationLaunchFlag  %s",
            cartNotificationModel.isNotificationLaunchFlag
        )
        orderFragment = if (cartNotificationModel.isNotificationLaunchFlag) {
            OrderFragment().apply { enableCrossSell() }.also {
                Logger.tag("ABANDON_CART_LOG_TAG").debug("StoreInfoActivity createOrderFragment NO RESET %s", CartSession.isAbandonCartStore)
            }
        } else {
            Logger.tag("ABANDON_CART_LOG_TAG").debug("StoreInfoActivity createOrderFragment reset %s", CartSession.isAbandonCartStore)
            CartSession.clearCart()
            OrderFragment().apply { enableCrossSell() }
        }
        storeMenuAnalytics.reportSelectDeliveryPickupEvent()
        showFragment(orderFragment, false)
    }

    /**
     * Back presses are resolved in priority order: confirm dialog, reorder screen, cart, store
     * menu, then a pass over every attached fragment.
     */
    override fun onBackPressed() {
        val cartConfirmFragment = FragmentHelper.findFragment(this, ConfirmDialogFragment.TAG)
        val reorderConfirmFragment = FragmentHelper.findFragment(this, ReorderFragment.TAG)
        val menuConfirmFragement = FragmentHelper.findFragment(this, MenuFragment.TAG)
        // With the confirm dialog showing, the stack returns to the cart and a reorder screen
        // under it is also removed.
        if (FragmentHelper.isShown(cartConfirmFragment)) {
            popBackStackToCart()
            if (FragmentHelper.isShown(reorderConfirmFragment)) {
                removeReorderFragment()
            }
        } else if (FragmentHelper.isShown(reorderConfirmFragment)) {
            removeReorderFragment()
        } else if (FragmentHelper.isShown(cartFragment)) {
            setupToolbarTitle(getOrderTitle())

            orderRepository.setOrderScreen(OrderScreen.STORE_MENU)

            cartFragment?.let { FragmentHelper.removeFragment(this, it) }
            storeMenuAnalytics.reportSelectDeliveryPickupEvent()
            orderFragment?.enableCrossSell()
        } else if (FragmentHelper.isShown(menuConfirmFragement)) {
            super.onBackPressed()
        } else {
            // Fallback pass. While the confirm dialog flag is set, only ConfirmDialogFragment
            // instances act; otherwise BackHandler fragments act, and any other fragment triggers
            // the default back handling.
            FragmentHelper.getFragments(this).forEach { fragment ->
                if (fragment == null) return@forEach
                if (isConfirmDialogShown && fragment is ConfirmDialogFragment) {
                    popBackStackToCart()
                } else if (!isConfirmDialogShown && fragment is BackHandler) {
                    if (fragment is OrderFragment) {
                        // forEach is inline, so this return leaves onBackPressed itself: a
                        // non-empty cart shows the clear-cart warning instead of closing.
                        if (fragment.getCartViewModel().getItemCount() > 0) {
                            val analytics = storeMenuAnalytics
                            val bundleBuilder = analytics.bundleBuilder
                            bundleBuilder.setOrderType(analytics.orderRepository.getOrderType())
                            val bundle = bundleBuilder.build()
                            analytics.analyticsTracker.logEvent("show_MENU_WarnClearCart", bundle)
                            ViewUtils.showConfirmDialog(this, true, true, ClearCartListener(this, false))
                            return
                        }
                        // An empty order is closed with RESULT_OK and an extra asking the caller
                        // to reset its time picker.
                        CartSession.clearCart()
                        val data = Intent().apply {
                            putExtra("intent_extra_reset_time_picker", true)
                        }
                        setResult(Activity.RESULT_OK, data)

                        finish()
                    }
                } else if (!isConfirmDialogShown) {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        Logger.tag("ABANDON_CART_LOG_TAG").debug("StoreInfoActivity setupAbandonCartNotification")
        // Runs only for a notification launch: a showing confirm dialog is popped back to the
        // cart, otherwise the notification's cart is shown unless a cart fragment is already up.
        if (cartNotificationModel.isNotificationLaunchFlag) {
            Logger.tag("ABANDON_CART_LOG_TAG").debug(
                "StoreInfoActivity setupAbandonCartNotification isNotificationLaunchFlag  %s",
                cartNotificationModel.isNotificationLaunchFlag
            )

            val cartFragmentFlag = FragmentHelper.findFragment(this, CartFragment.TAG)
            val cartConfirmFragment = FragmentHelper.findFragment(this, ConfirmDialogFragment.TAG)
            if (FragmentHelper.isShown(cartConfirmFragment)) {
                popBackStackToCart()
            } else if (!FragmentHelper.isShown(cartFragmentFlag)) {
                cartNotificationModel.cartItemMap?.let { showCart(it) }
            }
            // Cleared so later starts of this activity do not reopen the cart.
            cartNotificationModel.isNotificationLaunchFlag = false
        }
        ScreenTracker.trackScreen(StoreInfoActivity::class.java.name)
    }

    /**
     * The same flag is passed for both of replaceFragment's clear parameters; each fragment goes
     * into the store_menu_frame container with a slide transition.
     */
    fun showFragment(fragment: Fragment?, clearPreviousFragment: Boolean) {
        FragmentHelper.replaceFragment(this,
            R.id.store_menu_frame,
            fragment,
            clearPreviousFragment,
            clearPreviousFragment,
            FragmentHelper.Transition.SLIDE_LEFT_RIGHT
        )
        // Every OrderFragment shown through here has cross-sell enabled, including after showCart
        // turned it off.
        if (fragment is OrderFragment) {
            (fragment).enableCrossSell()
        }
    }

    /**
     * The title follows the repository's order type: delivery gets the delivery title, anything
     * else the pickup title.
     */
    private fun getOrderTitle(): String {
        return if (orderRepository.isDelivery()) {
            getString(R.string.menu_delivery_order_title)
        } else {
            getString(R.string.menu_pickup_order_title)
        }
    }

    /**
     * Pops one back stack entry, which is expected to be the confirm dialog, then restores the
     * toolbar that showItemsNotAvailableDialog hid and titles it for the cart.
     */
    fun popBackStackToCart() {
        supportFragmentManager.popBackStack()
        isConfirmDialogShown = false
        setupToolbar()
        ViewUtils.show(binding.includeToolbar.mainToolbar)
        setupToolbarTitle(getString(R.string.cart_cart))
    }

    /**
     * The reorder flow state is reset before the fragment is removed; the toolbar is then restored
     * with the order title.
     */
    fun removeReorderFragment() {
        reorderHelper.resetReorderFlow()
        val reorderFragment = FragmentHelper.findFragment(this, ReorderFragment.TAG)
        reorderFragment?.let { FragmentHelper.removeFragment(this, it) }
        setupToolbar()
        ViewUtils.show(binding.includeToolbar.mainToolbar)
        setupToolbarTitle(getOrderTitle())
    }

    // Decides from the reorder settings and the saved reorder flags whether the reorder screen opens
    private fun shouldShowReorder(helper: ReorderHelper): Boolean {
        if (!helper.isReorderAvailable()) return false
        val preferences = helper.sharedPreferencesHelper.preferences
        // When reordering is not allowed, the screen opens only if the saved isReorderFlow flag is
        // set; a saved reorderVisited flag always blocks it.
        if (helper.reorderSettings?.isReorderAllowed() == false && !preferences.getBoolean("isReorderFlow", false)) return false
        if (preferences.getBoolean("reorderVisited", false)) return false
        return when {
            // After those checks, the result is false when both flags are false or when
            // reorderSettings or either flag is null; any other known combination gives true.
            helper.reorderSettings?.isReorderSuggested() == false && helper.reorderSettings?.isReorderAllowed() == false -> false
            helper.reorderSettings?.isReorderSuggested() == true && helper.reorderSettings?.isReorderAllowed() == true -> true
            helper.reorderSettings?.isReorderSuggested() == false && helper.reorderSettings?.isReorderAllowed() == true -> true
            helper.reorderSettings?.isReorderSuggested() == true && helper.reorderSettings?.isReorderAllowed() == false -> true
            else -> false
        }
    }
}
