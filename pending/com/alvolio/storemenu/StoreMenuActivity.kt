/*
 * Hosts the store menu navigation graph, picks its start screen from intent flags, and keeps the
 * toolbar's visibility and title matched to the current destination. onCreate wires the view
 * model, toolbar and nav controller in a set order, then registers with EventBus. On a first
 * reorder visit it either opens the reorder screen with the passed items or shows an error screen.
 * A ResetCurrentOrderEvent finishes the activity, and onDestroy undoes the registration. onStart
 * opens the cart when the shared abandon-cart state is flagged, and clears the flag so this
 * happens once.
 */
package com.alvolio.storemenu

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.alvolio.base.BaseActivity
import abandoncart.AbandonCartState
import dialogs.createErrorDirectionsWithDefaults
import com.alvolio.R
import com.alvolio.notifications.CartNotificationController
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.databinding.ActivityStoreInfoBindingImpl
import events.ResetCurrentOrderEvent
import javax.inject.Inject
import com.alvolio.util.AppLogger as ScreenLogger
import order.OrderManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.alvolio.util.ActionBarUtils
import app.ui.helpers.setContentViewBinding as bindContentView
import app.ui.helpers.hideView as gone
import app.ui.helpers.navigateIfPossible as safeNavigate
import app.ui.helpers.showView as visible
import viewmodel.StoreMenuViewModel

class StoreMenuActivity : BaseActivity(), HasAndroidInjector,
    NavController.OnDestinationChangedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Created lazily on first access from this activity's store, the injected factory and the
     * default creation extras, so it must not be read before viewModelFactory is set.
     */
    val viewModel: StoreMenuViewModel by ViewModelLazy(
        StoreMenuViewModel::class,
        ViewModelStoreSupplier(this),
        { viewModelFactory },
        CreationExtrasSupplier(this)
    )

    @Inject
    lateinit var cartNotificationController: CartNotificationController
    
    lateinit var toolbar: Toolbar

    lateinit var navGraph: NavGraph
    lateinit var navController: NavController

    lateinit var binding: ActivityStoreInfoBindingImpl

    /**
     * Shared state object taken from the controller; onStart and trackMenuScreen both read and act
     * on its isAbandoned flag.
     */
    lateinit var cartNotificationModel: AbandonCartState



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(cartNotificationController)
        cartNotificationModel = cartNotificationController.cartNotificationModel

        binding = bindContentView(R.layout.activity_store_menu)
        toolbar = binding.includeToolbar.mainToolbar

        setSupportActionBar(toolbar)

        ActionBarUtils.configureActionBar(supportActionBar)

        val navHost = supportFragmentManager.findFragmentById(R.id.menu_host_fragment)
                as NavHostFragment
        // The graph is inflated separately rather than taken from the host, so its start
        // destination can be changed before it is assigned to the controller.
        navGraph = navHost.navController.navInflater.inflate(R.navigation.store_menu_graph)
        navController = navHost.navController

        // With no top-level destination ids, the toolbar treats every destination as
        // non-top-level; the fallback returning false reports Up as unhandled when the controller
        // cannot go up.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                false
            }
            .build()
        toolbar.setupWithNavController(navController, appBarConfiguration)
        // Replaces the click listener that setupWithNavController installed, so the toolbar icon
        // goes through the back-press dispatcher and its callbacks instead of navigateUp.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val isUpSellingEnabled = intent.getBooleanExtra("intent_has_previous_order", false)
        val isOrderFailed = intent.getBooleanExtra("intent_extra_order", false)

        // Either extra being true gives the online menu, for example a reorder launch; with both
        // false the offline menu starts.
        val startDestination = when {
            isUpSellingEnabled || isOrderFailed -> R.id.onlineStoreMenuFragment
            else -> R.id.offlineStoreMenuFragment
        }
        // Must come before the graph is assigned on the next line, because assigning it navigates
        // to the start destination.
        navGraph.setStartDestination(startDestination)
        navController.graph = navGraph
        // Registered after the graph is set; the controller calls the listener right away for the
        // current destination, so the start screen's toolbar setup also runs.
        navController.addOnDestinationChangedListener(this)

        EventBus.getDefault().register(this)
        // Check to see if this is a reorder
        val hasPreviousOrderIntent = intent.getBooleanExtra("intent_has_previous_order", false)
        val hasPreviousOrderData = intent.getBooleanExtra("intent_extra_order", false)
        // This preference limits the reorder flow to launches made while it is still false.
        val reorderState = viewModel.sharedPreferencesHelper.getBoolean(
            "reorderVisited",
            false
        )
        val reorderData = intent.getParcelableArrayListExtra<Parcelable>("intent_previous_order")
        // Trace: previous-order extra true and preference false runs the reorder flow;
        // previous-order true, preference true and order extra false falls to the last branch and
        // logs the offline-menu event.
        when {
            hasPreviousOrderIntent && !reorderState -> {
                trackMenuScreen()
                // Written before navigating, so any later launch skips this branch even if the
                // navigation below fails.
                viewModel.sharedPreferencesHelper.putBoolean("reorderVisited", true)
                // Null when the intent carries no list under that key.
                if (reorderData == null) {
                    viewModel.tracking.analytics.logEvent("show_RORDER_ItemsNotAvailable", null)
                    navController.navigate(
                        createErrorDirectionsWithDefaults(
                            getString(R.string.rorder_we_are_sorry),
                            getString(R.string.rorder_error_text),
                            getString(R.string.generic_continue),
                            0,
                            false,
                            56
                        )
                    )
                } else {
                    // The items are forwarded to the reorder fragment under a different argument
                    // key.
                    val bundle = bundleOf("intent_extra_previous_order_items" to reorderData)
                    navController.navigate(R.id.reorderMenuFragment, bundle)
                }

            }
            hasPreviousOrderData -> {
                trackMenuScreen()
            }
            else -> {
                viewModel.tracking.analytics.logEvent("SCR_OFFMNU", null)
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    /**
     * Runs on every destination change; destinations not listed leave the toolbar unchanged.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) = with(destination) {
        when (id) {

            // Cart and online menu make the toolbar visible again, because the error and reorder
            // screens hide it.
            R.id.cartFragment -> {
                toolbar.visible()
                setupToolbarTitle(getString(R.string.cart_cart))
            }
            R.id.errorMessageFragment -> toolbar.gone()
            // Clears the title only; visibility stays as the previous destination left it.
            R.id.menuItemDetailsFragment -> setupToolbarTitle("")
            R.id.offlineStoreMenuFragment -> {
                setupToolbarTitle(getString(R.string.offmnu_menu))
            }
            R.id.onlineStoreMenuFragment -> {
                toolbar.visible()
                with(viewModel) {
                    val title =
                        if (cart.isDelivery()) {
                            stringResolver.getString(R.string.menu_delivery_order_title)
                        } else {
                            stringResolver.getString(R.string.menu_pickup_order_title)
                        }

                    setupToolbarTitle(title)
                }
            }
            R.id.reorderMenuFragment -> toolbar.gone()
            else -> {}
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onResetCurrentOrderEvent(operationEvent: ResetCurrentOrderEvent?) {
        // A null event is ignored; any non-null one closes the activity.
        if (operationEvent != null) {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        if (cartNotificationModel.isAbandoned) {
            // The flag is cleared before navigating, so a later onStart does not reopen the cart;
            // the navigateIfPossible helper does the navigation.
            cartNotificationModel.isAbandoned = false
            navController.safeNavigate(ActionOnlyNavDirections(R.id.action_menu_to_cart))
        }
        ScreenLogger.logScreen(StoreMenuActivity::class.java.name)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the superclass when the controller has nothing to go up to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setupToolbarTitle(title: String) {
        binding.includeToolbar.setTitle(title)
    }

    /**
     * Clears the current order unless the cart is flagged abandoned, then logs a pickup or
     * delivery menu event chosen by the stores tracker's isPickup.
     */
    fun trackMenuScreen() = with(viewModel) {
        if (!cartNotificationModel.isAbandoned) {
            OrderManager.clearCurrentOrder()
        }

        tracking.stores.run {
            if (isPickup()) {
                tracking.analytics.logEvent("SCR_MENU_PU", null)
            } else {
                tracking.analytics.logEvent("SCR_MENU_DL", null)
            }
        }
    }

    companion object {
        const val NONE_VALUE = 0
    }
}
