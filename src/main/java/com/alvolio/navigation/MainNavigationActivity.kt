/*
 * Hosts the account navigation graph and picks its start screen from the launching intent.
 * onCreate injects dependencies, seeds the summary view model with a login or summary action,
 * inflates the graph, wires the toolbar to the NavController, and starts observing navigation
 * events. getNavDestinationFor turns the intent's route string into a destination id and checks
 * login state and remote config for some routes. Registration with the default EventBus spans
 * onCreate to onDestroy, so a ShowDeliveryProvidersEvent can hide the app bar and put
 * GaldeRaFragment into the nav host container.
 */
package com.alvolio.navigation

import app.account.AccountNavigationAction
import app.account.SummaryViewModel
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.alvolio.R
import com.alvolio.base.BaseActivity
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver
import com.alvolio.util.FragmentTransactionUtil
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.ActivityMainNavigationBinding
import app.galdera.GaldeRaFragment
import events.ShowDeliveryProvidersEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.injection4.AndroidInjectorOwner
import javax.inject.Inject
import app.login.LoginViewModel
import app.navigation.DestinationLabelListener
import app.navigation.NavigationDestinationHandler
import app.navigation.NavigationEvents
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.hideView
import app.ui.helpers.setContentViewBinding
import app.ui.helpers.suppressToolbarLongClicks
class MainNavigationActivity : BaseActivity(), AndroidInjectorOwner {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var accountUtil: AccountManager

    @Inject
    lateinit var navigationState: NavigationEvents

    @Inject
    lateinit var firebaseRemoteConfigHelper: RemoteConfigHelper

    private val mainViewModel by viewModels<SummaryViewModel> { viewModelFactory }
    private val sharedViewModel by viewModels<LoginViewModel> { viewModelFactory }

    lateinit var binding: ActivityMainNavigationBinding
    val destinationResolver = lazy { app.navigation.NavigationActivityHolder(this) }
    private lateinit var navController: NavController
    private lateinit var navGraph: NavGraph

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because viewModelFactory, a lateinit field, is read when
        // mainViewModel is first touched a few lines below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // If we are coming here to check out, show the page to log in or continue as a guest
        val checkOut = intent?.extras?.getBoolean("intent_extra_check_out", false) ?: false
        with(mainViewModel) {
            // Check-out takes priority over login state: with checkOut true the Login action is
            // posted even for a logged-in user. With checkOut false and no login, mutableUiState
            // is not set here.
            biometricChecked = checkOut
            if (checkOut) {
                mutableUiState.value = ConsumableEvent(AccountNavigationAction.LoginFragment)
            } else if (accountUtil.isLoggedIn()) {
                // Logged-in users can go straight to the Summary fragment.
                mutableUiState.value = ConsumableEvent(AccountNavigationAction.SummaryFragment)
            }
        }
        // The login view model gets the same check-out flag.
        sharedViewModel.isCheckout = checkOut
        binding = setContentViewBinding(R.layout.activity_main_navigation)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        navGraph = navInflater.inflate(R.navigation.main_nav_graph)
        navController = navHostFragment.navController
        // The start destination is replaced only when the intent has extras, and
        // navController.graph is assigned only in that case. The start is set before the graph is
        // assigned, so the controller opens at the chosen screen. A missing "startDestination" key
        // gives a null route, which resolves to userSettingsFragment.
        intent.extras?.let { args ->
            val route = args.getString("startDestination")
            navGraph.setStartDestination(
                getNavDestinationFor(route, accountUtil, firebaseRemoteConfigHelper)
            )
            navController.graph = navGraph
        }

        // These two destinations are top-level, so the toolbar shows no Up arrow on them. The
        // fallback listener returns false when Up cannot pop any further.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(R.id.tosPpFragment, R.id.fingerPrintEnrollFragment)
        ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // The toolbar is tied to the controller first, so titles and Up state follow destination
        // changes, and only then becomes the support action bar.
        val toolbar = binding.navigationToolbar
        toolbar.setupWithNavController(navController, appBarConfiguration)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.suppressToolbarLongClicks()

        // Navigation requests come through the injected NavigationEvents as LiveData tied to this
        // activity's lifecycle, and NavigationDestinationHandler carries them out.
        navigationState.getDestinations().observe(
            this,
            EventObserver(NavigationDestinationHandler(this))
        )
        navController.addOnDestinationChangedListener(DestinationLabelListener(this))

        // Paired with the unregister in onDestroy. Keep both calls matched to the activity's
        // lifetime.
        EventBus.getDefault().register(this)
    }

    // Maps the route passed in the intent extras to the graph's start destination
    private fun getNavDestinationFor(
        route: String?,
        accountManager: AccountManager,
        remoteConfigHelper: RemoteConfigHelper
    ): Int =
        when (route) {
            "Legal" -> R.id.legalFragment
            "About" -> R.id.aboutFragment
            "Deals" -> R.id.dealsFragment
            "Login" -> R.id.loginFragment
            "Account" -> R.id.summaryFragment
            "CreateAccount" -> R.id.createAccountFragment
            "Verify Email" -> R.id.verifyEmailFragment
            "UserSettings" -> R.id.userSettingsFragment
            "FeedbackHelp" -> R.id.feedbackHelpFragment
            "UpdateProfile" -> R.id.profileFollowUpFragment
            else -> when {
                // The logged-in Challenges screen depends on a remote-config flag. A null settings
                // object or flag counts as false and picks the classic screen.
                route == "Challenges" && accountManager.isLoggedIn() ->
                    if (remoteConfigHelper.getBrazeSettings()?.splitChallengeScreen == true) {
                        R.id.challengesFragment
                    } else {
                        R.id.challengesClassicFragment
                    }

                // A guest asking for "Challenges" gets the guest screen. "ReorderGuest" from a
                // logged-in user matches nothing and falls through to userSettingsFragment.
                route == "Challenges" && !accountManager.isLoggedIn() -> R.id.challengesGuestFragment
                route == "ReorderGuest" && !accountManager.isLoggedIn() -> R.id.reorderGuestFragment
                else -> R.id.userSettingsFragment
            }
        }

    override fun onDestroy() {
        // Unregistering stops EventBus from calling onShowGaldeRaFragment on an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar's home item goes through the back-press path instead of navigateUp, and
            // returning true marks the click as handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    /**
     * EventBus calls this subscriber by the event type it takes. The fragment is placed in the nav
     * host's container without a back-stack entry, and the app bar is hidden first.
     */
    @Subscribe
    fun onShowGaldeRaFragment(event: ShowDeliveryProvidersEvent) {
        binding.appBar.hideView()
        FragmentTransactionUtil.showFragment(
            activity = this,
            containerId = R.id.nav_host_fragment,
            newFragment = GaldeRaFragment(),
            addToBackStack = false
        )
    }

    /**
     * The controller is looked up from the nav host view id instead of the stored navController
     * field.
     */
    override fun onSupportNavigateUp(): Boolean =
        Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp()

    /**
     * Lets hosted screens set the toolbar title through the binding.
     */
    fun setupToolbarTitle(title: String) = binding.setTitle(title)
}
