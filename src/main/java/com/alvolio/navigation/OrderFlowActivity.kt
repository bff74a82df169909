/*
 * Hosts the order flow's navigation graph behind a single toolbar and picks which screen the flow
 * opens on. onCreate reads the intent extra and location permission into the view model, inflates
 * the graph and, on a fresh launch, chooses a start destination and navigates to it by deep link.
 * Once attached, onDestinationChanged sets the toolbar title, up button and visibility for each
 * screen. onStart sends the user back to store search once whenever the shared preference flag
 * PREF_CHANGE_STORE was set.
 */
package com.alvolio.navigation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.alvolio.R
import com.alvolio.base.BaseActivity
import com.alvolio.util.AppLogger
import com.alvolio.util.UiUtils
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.ToolbarHostBinding
import app.ui.helpers.NavDeepLinks
import app.ui.helpers.hideView
import app.ui.helpers.setContentViewBinding
import app.ui.helpers.showView
import app.ui.helpers.suppressToolbarLongClicks
import app.injection4.AndroidInjectorOwner
import javax.inject.Inject
import app.navigation.NavigationViewModel
import permissions.PermissionChecker

/**
 * Registers itself as the destination listener so toolbar state follows every navigation,
 * including back-stack restores after recreation.
 */
class OrderFlowActivity : BaseActivity(), AndroidInjectorOwner, NavController.OnDestinationChangedListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * The lazy delegate reads viewModelFactory on first access, which happens in onCreate after
     * super.onCreate, so the injected field must be set by then or lateinit throws.
     */
    private val viewModel by viewModels<NavigationViewModel> { viewModelFactory }
    private lateinit var binding: ToolbarHostBinding
    private lateinit var navController: NavController
    private lateinit var toolbar: Toolbar

    /**
     * Hands out the injected dispatcher so objects that ask this activity for an injector get
     * their members injected.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setContentViewBinding(R.layout.activity_order_flow)
        toolbar = binding.toolbar.mainToolbar

        // A missing extra reads as false, so a plain startOrderFlow launch never opens on store
        // details.
        val showStoreDetailsFragmentOnLandingPage =
            intent.getBooleanExtra("intent_extra_show_store_details", false)
        viewModel.apply {
            // Holds true when coarse location is already granted; the start-destination choice
            // below skips the location prompt in that case.
            isPendingRetry = PermissionChecker.hasPermission(
                this@OrderFlowActivity,
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            isFirstLoad = showStoreDetailsFragmentOnLandingPage
        }

        setSupportActionBar(toolbar)
        UiUtils.configureActionBar(supportActionBar)

        val host = supportFragmentManager.findFragmentById(R.id.order_flow_nav_host_fragment)
            as NavHostFragment
        navController = host.navController
        val orderFlowNavGraph = navController.navInflater.inflate(R.navigation.order_flow_graph)
        navController.graph = orderFlowNavGraph

        toolbar.suppressToolbarLongClicks()

        // An empty top-level set means every destination counts as non-top-level, so the toolbar
        // can show an up arrow on any screen.
        val topLevelDestinations = emptySet<Int>()
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                finish()
                true
            }
            .build()
        toolbar.setupWithNavController(navController, appBarConfiguration)
        // Replaces the click listener installed by setupWithNavController, so the toolbar arrow
        // follows back-press handling rather than plain navigateUp.
        toolbar.setNavigationOnClickListener { v: View? -> onBackPressed() }
        toolbar.suppressToolbarLongClicks()

        // The early return skips start-destination selection, so the one-time location prompt flag
        // is not touched again on recreation.
        if (savedInstanceState != null) {
            // The restored back stack already holds the user's screens.
            navController.addOnDestinationChangedListener(this)
            return
        }

        // pick the start destination from the order mode, the location prompt state and the intent extra
        val startDestinationId: Int = if (viewModel.orderRepository.isDelivery()) {
            R.id.deliveryAddressEntryFragment
        } else if (!viewModel.isPendingRetry &&
            !viewModel.sharedPreferencesHelper.sharedPreferences.getBoolean("locationPromptShown", false)
        ) {
            // Records the prompt and writes the flag before navigating, so the prompt appears at
            // most once per stored preference.
            viewModel.appMarketplace.onLocationPromptShown()
            viewModel.sharedPreferencesHelper.writeBoolean("locationPromptShown", true)
            R.id.locationServicesFragment
        } else if (viewModel.isFirstLoad) {
            R.id.storeDetailsFragment
        } else {
            R.id.storeSearchFragment
        }
        // Each of the four ids chosen above maps to a URI in getLinkFromStartDestination, so the
        // request used with !! below is non-null for every branch.
        val startDestinationUri: String? = getLinkFromStartDestination(startDestinationId)
        val startDestinationDeepLinkRequest: NavDeepLinkRequest? =
            startDestinationUri?.let(NavDeepLinks::deepLinkRequest)

        val navOptions = NavOptions.Builder()
        val graph = navController.graph
        // The graph's start destination is changed before navigating so that up navigation from
        // the chosen screen resolves against it.
        graph.setStartDestination(startDestinationId)
        // Inclusive pop removes a storeSearchFragment entry if present; when none is on the back
        // stack the call changes nothing.
        navController.popBackStack(R.id.storeSearchFragment, true)
        navController.navigate(startDestinationDeepLinkRequest!!, NavDeepLinks.navOptions(navOptions))

        // NavController calls a newly added listener at once with the current destination, so the
        // screen just navigated to still gets its toolbar set up.
        navController.addOnDestinationChangedListener(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.order_flow_nav_host_fragment)
        return navController.navigateUp()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Destinations not listed leave the toolbar untouched. Entries that skip showView keep
        // whatever visibility the previous screen left, so after errorMessageFragment hides it, a
        // later menuItemDetailsFragment stays hidden.
        when (destination.id) {
            R.id.cartFragment -> {
                toolbar.showView()
                configureToolbar(getString(R.string.cart_cart), true)
            }

            R.id.nortaVoBuilderFragment -> {
                toolbar.showView()
                configureToolbar(getString(R.string.cpb_custom_pizza_builder), true)
            }

            R.id.deliveryAddressDetailsFragment,
            R.id.deliveryAddressManualEntryFragment,
            R.id.deliveryAddressEntryFragment -> {
                toolbar.showView()
                configureToolbar(getString(R.string.entadr_delivery_address), true)
            }

            R.id.errorMessageFragment,
            R.id.reorderMenuFragment -> {
                toolbar.hideView()
            }

            R.id.locationServicesFragment -> {
                configureToolbar()
            }

            R.id.menuItemDetailsFragment -> {
                configureToolbar(showUpButton = true)
            }

            R.id.offlineStoreMenuFragment -> {
                configureToolbar(getString(R.string.offmnu_menu), true)
            }

            R.id.onlineStoreMenuFragment -> {
                toolbar.showView()
                val onlineMenuTitleText: String =
                    if (viewModel.orderRepository.isDelivery()) {
                        viewModel.resourceUtil.getContextString(R.string.menu_delivery_order_title)
                    } else {
                        viewModel.resourceUtil.getContextString(R.string.menu_pickup_order_title)
                    }
                configureToolbar(onlineMenuTitleText, true)
            }

            R.id.storeDetailsFragment -> {
                configureToolbar(getString(R.string.stdets_pickup_store), true)
            }

            R.id.storeSearchFragment -> {
                configureToolbar(getString(R.string.stsrch_select_pickup_store), true)
                toolbar.showView()
            }
        }
    }

    /**
     * Both defaults give no title and no up button, as used for the location prompt.
     */
    private fun configureToolbar(title: String? = null, showUpButton: Boolean = false) {
        binding.toolbar.setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(showUpButton)
        // A null or blank title is removed from accessibility focus so screen readers don't
        // announce an empty heading.
        if (title == null || title.isBlank()) {
            binding.toolbar.toolbarTitleTextview.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            )
        } else {
            binding.toolbar.toolbarTitleTextview.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            )
            // setAccessibilityHeading exists only from API 28, so older devices get the importance
            // flag alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.toolbar.toolbarTitleTextview.setAccessibilityHeading(true)
            }
        }
    }

    /**
     * Returns null for any id other than the four start destinations picked in onCreate.
     */
    private fun getLinkFromStartDestination(startDestinationId: Int): String? {
        return when (startDestinationId) {
            R.id.deliveryAddressEntryFragment -> "lc://delivery/deliveryAddressEntryFragment"
            R.id.locationServicesFragment -> "lc://store/locationServicesFragment"
            R.id.storeDetailsFragment -> "lc://store/storeDetailsFragment"
            R.id.storeSearchFragment -> "lc://store/storeSearchFragment"
            else -> null
        }
    }

    override fun onStart() {
        super.onStart()
        AppLogger.logScreenName(OrderFlowActivity::class.java.name)

        val orderFlowSharedPreferencesHelper = viewModel.sharedPreferencesHelper

        // Reading then removing the flag makes a set value act on one onStart only.
        val changeStore = orderFlowSharedPreferencesHelper
            .sharedPreferences
            .getBoolean("PREF_CHANGE_STORE", false)
        orderFlowSharedPreferencesHelper.remove("PREF_CHANGE_STORE")

        if (changeStore) {
            // getBackStackEntry throws IllegalArgumentException when the destination is absent,
            // which is turned into null here.
            val storeSearch = try {
                navController.getBackStackEntry(R.id.storeSearchFragment)
            } catch (e: IllegalArgumentException) {
                null
            }
            if (storeSearch == null) {
                // With no store search entry on the stack, a new one is pushed by deep link;
                // otherwise the stack is popped back to the existing entry, keeping it.
                val backUri = "lc://store/storeSearchFragment"
                val request = NavDeepLinks.deepLinkRequest(backUri)

                val builder = NavOptions.Builder()
                navController.navigate(request, NavDeepLinks.navOptions(builder))
            } else {
                navController.popBackStack(R.id.storeSearchFragment, false)
            }
        }
    }

    companion object {
        /** Opens the order flow over the given activity. */
        fun startOrderFlow(activity: Activity) {
            activity.startActivity(Intent(activity, OrderFlowActivity::class.java))
        }
    }
}
