/*
 * Hosts one content frame whose starting fragment is chosen from the launch intent: an order
 * screen, the pizza party calculator, or the store menu by default. Cart and error screens are
 * later stacked over it with named back-stack entries, and back presses remove those before the
 * fragments themselves are asked. State shared with the abandoned cart notification controller
 * decides two things: whether the CartTicket singleton is reset when an order screen is built, and
 * whether the cart opens on start. The launch flag is cleared once onStart has handled it, so that
 * handling runs once per notification launch.
 */
package com.alvolio.storeinfo;

import timber.log.Timber;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.alvolio.base.BaseActivity;
import com.alvolio.R;
import com.alvolio.databinding.StoreInfoBinding;
import com.alvolio.notifications.AbandonCartState;
import com.alvolio.notifications.CartNotificationController;
import com.alvolio.search.SearchActivity;
import com.alvolio.util.AccountManager;
import com.alvolio.util.ActionBarUtils;
import com.alvolio.util.AppSession;
import com.alvolio.util.ScreenTracker;
import com.alvolio.util.helpers.AnalyticsHelper;
import com.alvolio.views.BackHandlingFragment;
import com.alvolio.views.ErrorFragment;
import com.alvolio.webservice.json.MenuItem;
import com.alvolio.webservice.json.Store;
import com.alvolio.webservice.json.StoreInfo;

import java.util.Map;

/**
 * StoreInfoActivity hosts the store's menu, order, pizza party calculator
 * and cart fragments.
 */
public class StoreInfoActivity extends BaseActivity implements LifecycleOwner, b.a.a.d_2 {

    public AppSession appSession;
    public AnalyticsHelper analyticsHelper;
    public AccountManager appUtils;
    public b.a.d_2<Fragment> fragmentDispatchingAndroidInjector;

    private Store _store;
    public PizzaPartyFragment _pizzaPartyFragment;
    StoreInfoBinding _binding;
    /**
     * While true, a back press only closes an ErrorFragment overlay and never reaches the default
     * back handling; closeOverlay sets it back to false.
     */
    boolean _isBackStackPending;
    public OrderFragment _orderFragment;
    StoreInfo _storeInfo;
    /**
     * Must be non-null before onCreate, which registers it as a lifecycle observer and reads its
     * _state without a check.
     */
    public CartNotificationController notificationController;
    /**
     * Same object as notificationController._state, so clearing isNotificationLaunchFlag here is
     * also seen by the controller.
     */
    private AbandonCartState notificationState;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenTracker.trackScreen(this, StoreInfoActivity.class.getSimpleName());
        // Registering first lets the controller follow this activity's lifecycle. The state read
        // on the next line is then consulted by createOrderFragment, onNewIntent and onStart.
        getLifecycle().addObserver(notificationController);
        notificationState = notificationController._state;
        /*
         * Set up activity's content, set up behavior
         * based on content
         */
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_store_info);
        // Either extra may be absent; both values are handed to the order or menu fragment
        // unchecked.
        _store = getIntent().getParcelableExtra("com.alvolio.extra_store");
        _storeInfo = getIntent().getParcelableExtra("com.alvolio.extra_store_info");
        boolean isOrder = getIntent().getBooleanExtra("com.alvolio.extra_order", false);
        boolean isPizzaPartyCalculatorFlow = getIntent().getBooleanExtra("EXTRA_PIZZA_CALCULATOR", false);
        setSupportActionBar(_binding.toolbarLayout.toolbar);
        ActionBarUtils.setupActionBar(getSupportActionBar());
        /*
         * Start appropriate fragment, based upon navigation
         */
        String fragmentTag;
        Fragment activeFragment;
        // The menu title is the default. Only the calculator branch overrides it, and
        // createOrderFragment sets the same menu title again.
        setToolbarTitle(getString(R.string.store_info_tab_menu));
        if (isOrder) {
            createOrderFragment();
            activeFragment = _orderFragment;
            fragmentTag = OrderFragment.TAG;
        } else if (isPizzaPartyCalculatorFlow) {
            setToolbarTitle(getString(R.string.pizza_party_calculator));
            _pizzaPartyFragment = (PizzaPartyFragment) PizzaPartyFragment.newInstance(getString(R.string.pizza_party_calculator));
            activeFragment = _pizzaPartyFragment;
            fragmentTag = PizzaPartyFragment.TAG;
        } else {
            activeFragment = MenuFragment.newInstance(getString(R.string.store_info_tab_menu));
            ((MenuFragment) activeFragment).setStore(_store);
            fragmentTag = MenuFragment.TAG;
        }
        // Passing false replaces whatever the frame holds and adds no back-stack entry for this
        // starting screen.
        showFragment(activeFragment, fragmentTag, false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes an existing order screen when the activity is relaunched, except for a
        // relaunch from the abandoned cart notification. setIntent is not called, so onStart keeps
        // reading the extras of the first intent.
        if (_orderFragment != null && !notificationState.isNotificationLaunchFlag) {
            _orderFragment.refresh();
        }
    }

    /**
     * Update the toolbar/action bar title
     */
    private void setToolbarTitle(String title) {
        _binding.toolbarLayout.setTitle(title);
    }

    /**
     * Asks the user to confirm a store change before leaving the current order.
     */
    public final void confirmStoreChange(final Fragment fragment, final boolean shouldCallSearch) {
        // The negative button has no listener and only dismisses the dialog. The positive button
        // passes the caller's flag and fragment on to handleStoreChangeChoice.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.change_store_confirmation_message))
                .setNegativeButton(getString(R.string.change_store_confirmation_negative), null)
                .setPositiveButton(getString(R.string.change_store_confirmation_positive),
                        (dialog, which) -> handleStoreChangeChoice(shouldCallSearch, fragment, dialog, which)).show();
    }

    /**
     * Handles the positive choice of the {@link #confirmStoreChange} dialog: either opens
     * the store search, or clears the current order and goes back.
     *
     * @param choseToOrder whether the store search should be opened
     * @param dialog       a reference to the confirmation dialogue
     * @param which        a reference to the user's choice from the confirmation dialogue
     */
    private void handleStoreChangeChoice(boolean choseToOrder, Fragment fragment, DialogInterface dialog, int which) {
        // choseToOrder receives confirmStoreChange's shouldCallSearch; onBackPressed passes false,
        // so the back path always takes the else branch.
        if (choseToOrder) {
            startActivity(new Intent(getBaseContext(), SearchActivity.class));
        } else {
            ((OrderFragment) fragment).ticket.clear();
            onBackPressed();
        }
    }

    /**
     * Handles a launch from the abandoned cart notification and reports the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        Timber.tag("ABANDON_CART_LOG_TAG")
                .d("StoreInfoActivity setupAbandonCartNotification");
        // Runs only for a notification launch. An open error overlay is closed first; otherwise
        // the cart is opened with the state's items unless it is already visible.
        if (notificationState.isNotificationLaunchFlag) {
            Timber.tag("ABANDON_CART_LOG_TAG")
                    .d("StoreInfoActivity setupAbandonCartNotification isNotificationLaunchFlag  %s", notificationState.isNotificationLaunchFlag);
            FragmentManager _fragmentManager = getSupportFragmentManager();
            Fragment cartFragment = _fragmentManager.findFragmentByTag("Cart");
            Fragment errorFragment = _fragmentManager.findFragmentByTag(ErrorFragment.TAG);
            if (isFragmentVisible(errorFragment)) {
                this.closeOverlay();
            } else if (!isFragmentVisible(cartFragment)) {
                this.showCartFragment(notificationState.cartItems);
            }
            // Cleared so that a later onStart, for example on returning from another screen, does
            // not reopen the cart.
            notificationState.isNotificationLaunchFlag = false;
        }
        // Initialize ScreenName w/ class name.
        com.crashlytics.android.Crashlytics.setString("ScreenName", StoreInfoActivity.class.getName());
        // Report the store to analytics
        Store store = getIntent().getParcelableExtra("com.alvolio.extra_store");
        // The store id reported here comes from the static StoreInfo.RealFranchiseStoreId, not
        // from the store in the intent.
        ScreenTracker.trackStoreScreen(this, "StoreInfo", String.valueOf(com.alvolio.webservice.json.StoreInfo.RealFranchiseStoreId));
        analyticsHelper.setProperty("rfstoreId", String.valueOf(com.alvolio.webservice.json.StoreInfo.RealFranchiseStoreId));
    }

    /**
     * Add (or replace, if needed) the appropriate fragment.
     */
    public final void showFragment(Fragment fragment, String fragmentTag, boolean shouldUseCartAnimation) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Without the cart animation flag, replace swaps out the current fragment and adds no
        // back-stack entry. With it, the fragment is layered on top and its tag also names the
        // back-stack entry.
        if (!shouldUseCartAnimation) {
            fragmentTransaction.replace(R.id.store_menu_frame, fragment, fragmentTag);
        } else {
            fragmentTransaction.add(R.id.store_menu_frame, fragment, fragmentTag);
            fragmentTransaction.addToBackStack(fragmentTag);
        }
        // commitAllowingStateLoss does not throw when called after state has been saved, but the
        // change may be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Create the order fragment; the current ticket is reset unless we are coming from an
     * abandon cart notification.
     */
    public final void createOrderFragment() {
        setToolbarTitle(getString(R.string.store_info_tab_menu));
        Timber.tag("ABANDON_CART_LOG_TAG")
                .d("StoreInfoActivity createOrderFragment isNotificationLaunchFlag  %s", notificationState.isNotificationLaunchFlag);
        // A notification launch leaves the CartTicket singleton as it is, so the abandoned cart
        // survives. Any other launch resets the ticket and marks the new fragment through
        // isTicketReset.
        if (notificationState.isNotificationLaunchFlag) {
            initOrderFragment();
            Timber.tag("ABANDON_CART_LOG_TAG")
                    .d("StoreInfoActivity createOrderFragment NO RESET %s", CartTicket.getInstance().ticketId);
        } else {
            Timber.tag("ABANDON_CART_LOG_TAG")
                    .d("StoreInfoActivity createOrderFragment reset %s", CartTicket.getInstance().ticketId);
            CartTicket.getInstance().reset();
            initOrderFragment();
            _orderFragment.isTicketReset = true;
        }
    }

    /**
     * Builds a fresh OrderFragment carrying the intent's store and store info; createOrderFragment
     * decides whether the ticket is reset.
     */
    private void initOrderFragment() {
        _orderFragment = (OrderFragment) OrderFragment.newInstance(getString(R.string.store_info_tab_order));
        _orderFragment.setStore(_store);
        _orderFragment.storeInfo = _storeInfo;
    }

    /**
     * Show the cart fragment overlay/interface
     */
    public final void showCartFragment(Map<String, MenuItem> menuItemMap) {
        setToolbarTitle(getString(R.string.payment_summary_cart_header));
        // The "Cart" tag is what onStart and onBackPressed look up, and addFragment gives the
        // back-stack entry the same name.
        addFragment(CartFragment.newInstance(menuItemMap), "Cart");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Transition to a destination fragment by adding it
     * to the current content.
     *
     */
    private void addFragment(Fragment fragment, String fragmentTag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The animations must be set before add in the same transaction to apply to the added
        // fragment.
        fragmentTransaction.setCustomAnimations(R.animator.slide_in_up, R.animator.slide_out_down);
        fragmentTransaction
                .add(R.id.store_menu_frame, fragment, fragmentTag)
                .addToBackStack(fragmentTag)
                .commitAllowingStateLoss();
    }

    /**
     * When back is pressed, close a visible error overlay or cart first, then let the
     * fragments handle it, asking for confirmation when the order still has items.
     */
    @Override
    public void onBackPressed() {
        FragmentManager _fragmentManager = getSupportFragmentManager();
        Fragment cartFragment = _fragmentManager.findFragmentByTag("Cart");
        Fragment errorFragment = _fragmentManager.findFragmentByTag(ErrorFragment.TAG);
        // Checks run in order: error overlay, then cart, then the fragments. Closing the cart
        // restores the menu title and pops its named entry inclusively, which removes it and every
        // entry above it.
        boolean isErrorFragmentVisible = isFragmentVisible(errorFragment);
        if (isErrorFragmentVisible) {
            this.closeOverlay();
        } else if (isFragmentVisible(cartFragment)) {
            _binding.toolbarLayout.setTitle(getString(R.string.store_info_tab_menu));
            _fragmentManager.popBackStack("Cart", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            // Each attached fragment is visited in turn. An OrderFragment with items stops the
            // loop by showing the confirmation dialog. Another BackHandlingFragment first gets the
            // chance to consume back. Other fragments fall through to the default handling when no
            // overlay is pending.
            for (Fragment fr : _fragmentManager.getFragments()) {
                if (fr != null) {
                    if (_isBackStackPending && fr instanceof ErrorFragment) {
                        this.closeOverlay();
                    } else if (!_isBackStackPending && fr instanceof BackHandlingFragment) {
                        if (fr instanceof OrderFragment && ((OrderFragment) fr).ticket.getItemCount() > 0) {
                            this.confirmStoreChange(fr, false);
                            return;
                        } else if (!((BackHandlingFragment) fr).handleBackPressed()) {
                            super.onBackPressed();
                        }
                    } else if (!_isBackStackPending) {
                        super.onBackPressed();
                    }
                }
            }
        }
    }

    /**
     * Null-safe visibility test used for both the cart and the error lookups; a fragment not found
     * by its tag counts as not visible.
     */
    private static boolean isFragmentVisible(Fragment cartFragment) {
        return cartFragment != null && cartFragment.isVisible();
    }

    private void closeOverlay() {
        // Pops the top back-stack entry asynchronously, then clears the pending flag and shows the
        // toolbar again.
        getSupportFragmentManager().popBackStack();
        _isBackStackPending = false;
        _binding.toolbarLayout.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public final b.a.b_2<Fragment> i_() {
        return fragmentDispatchingAndroidInjector;
    }
}
