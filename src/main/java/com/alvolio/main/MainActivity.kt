/*
 * Hosts the app's main screen: a navigation drawer, a toolbar and a content frame that is refilled
 * with DrariTiaFragment on every start. onCreate wires data binding, the drawer toggle and
 * LiveData observers from two view models, then registers with EventBus. After that, onStart and
 * onResume drive the screen. onStart refreshes account and reorder state, swaps in the fragment
 * and rebuilds launcher shortcuts. onResume consumes at most one pending deep-link action by
 * posting an event that an observer from onCreate handles. Two registrations are paired across the
 * lifecycle: EventBus in onCreate and onDestroy, and the notification broadcast receiver in
 * onStart and onStop.
 */
package com.alvolio.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.x_2
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.play.core.review.ReviewManagerFactory
import com.alvolio.R
import com.alvolio.base.BaseMainActivity
import com.alvolio.util.AccessibilityUtil
import com.alvolio.util.AppLogger
import com.alvolio.util.ButtonRoleAccessibilityDelegate
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.CountryCodes
import com.alvolio.util.EventObserver
import com.alvolio.util.FragmentTransactionUtil
import com.alvolio.util.ActionBarUtils.configureActionBar
import app.country.CountryConfig
import app.databinding.DrawerBinding
import app.databinding.MainHeaderBinding
import deeplink.DeepLinkDependencies
import deeplink.isCreateAccountLink
import app.galdera.GaldeRaFragment
import app.device.RatingCompleteListener
import app.device.RatingHelper
import events.CloseEvent
import events.InAppRatingEvent
import events.ShowDeliveryProvidersEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject
import app.factory.LocaleManager
import draritia.DrawerArrowStateUpdater
import draritia.ActivityIndexHandler
import draritia.DrawerBadgeUpdater
import draritia.DeliveryEventObserver
import draritia.DrawerItemListener
import draritia.GuestOrderInProgressTask
import draritia.HamburgerDrawerToggle
import app.ui.helpers.HeadingAccessibilityDelegate
import draritia.LoginUserTask
import draritia.DrariTiaFragment
import draritia.MainNavigationObserver
import draritia.MenuEventObserver
import draritia.OrderFlowStartObserver
import draritia.OrderModeResetObserver
import draritia.OrdersInProgressObserver
import draritia.RefreshObserver
import draritia.ReorderButtonObserver
import draritia.ServiceTypeBottomSheet
import draritia.StoreSelectionObserver
import draritia.StoreSelectionViewModel
import draritia.TargetedMessagingTask
import orderhistory.OrderPagerAdapter
import overlay.OverlayHelper
import app.ui.helpers.hideView
import app.ui.helpers.setContentViewBinding
import app.ui.helpers.showView
import app.ui.helpers.suppressToolbarLongClicks
import timber.log.Timber

class MainActivity : BaseMainActivity(), ViewPager.OnPageChangeListener {

    @Inject
    lateinit var ratingHelper: RatingHelper

    @Inject
    lateinit var countryConfig: CountryConfig

    @Inject
    lateinit var sessionManager: DeepLinkDependencies

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both view models come from the injected factory, so they can only be read after injection
     * has filled viewModelFactory, which the base class is expected to do before these lazy
     * delegates are first touched in onCreate.
     */
    val mainViewModel by viewModels<MainViewModel> { viewModelFactory }
    val navigationViewModel by viewModels<StoreSelectionViewModel> { viewModelFactory }
    lateinit var binding: DrawerBinding
    lateinit var drawerLayout: DrawerLayout
    lateinit var drawerToggle: HamburgerDrawerToggle
    /**
     * Adapter behind the order pager. It is cleared to null on every onStart, and while it is
     * null, onPageSelected and resetNavigationState treat the current page as not restored.
     */
    var pageData: OrderPagerAdapter? = null
    lateinit var navHeaderMainBinding: MainHeaderBinding

    /**
     * Position last reported by onPageSelected. It starts at page 0 and is used to index
     * pageData's fragment list.
     */
    var pageIndex = 0
    var overlayHelper: OverlayHelper? = null
    lateinit var toolbar: Toolbar

    /**
     * EventBus subscriber that is live only between the register call at the end of onCreate and
     * the unregister call in onDestroy. Any posted CloseEvent switches the store selection to
     * pickup.
     */
    @Subscribe
    fun onChangeToPickupFlow(closeEvent: CloseEvent) {
        navigationViewModel.selectPickup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setContentViewBinding(R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.appBarBinding.tabsInclude.viewModel = mainViewModel
        binding.appBarBinding.viewModel = mainViewModel
        // A logged-in user's stored account is copied into the view model and hasLoadedAccount is
        // set. onStart later checks that flag and skips its own loadOrdersInProgress call. The
        // login task runs only when the stored account is non-null.
        if (mainViewModel.accountUtil.isLoggedIn) {
            val account = mainViewModel.accountUtil.account
            mainViewModel.account = account
            mainViewModel.hasLoadedAccount = true
            if (account != null) {
                mainViewModel.launchDataLoad { LoginUserTask(mainViewModel, account)() }
            }
        }
        val preferences = mainViewModel.sharedPreferencesHelper
        // The notification permission prompt is shown only once, on Android 13 and later
        if (!preferences.sharedPreferences.getBoolean("pref_notification_prompt_shown", false) &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            mainViewModel.reorderNavigation.value = ConsumableEvent(TopMenuAction.NotificationPermission)
            preferences.putBoolean("pref_notification_prompt_shown", true)
        } else {
            val notificationHelper = mainViewModel.notificationHelper
            val notificationsEnabled = notificationHelper.areNotificationsEnabled2()
            val marketingOptedIn = notificationHelper.isNotificationChannelEnabled()
            // The opt-in is rewritten only when the channel state differs from the stored
            // preference. The value written is true only when notifications are enabled and the
            // channel is enabled. For example, with notifications off, the channel on and a stored
            // false, the states differ and false is written.
            if (marketingOptedIn != mainViewModel.sharedPreferencesHelper.getBoolean("pref_marketing_notification_optin", false)) {
                if (!notificationsEnabled) {
                    notificationHelper.setMarketingNotificationOptIn(false)
                } else if (marketingOptedIn) {
                    notificationHelper.setMarketingNotificationOptIn(true)
                } else {
                    notificationHelper.setMarketingNotificationOptIn(false)
                }
            }
            notificationHelper.registerPushNotificationTokenWithServices()
        }
        mainViewModel.launchDataLoad { TargetedMessagingTask(mainViewModel)() }
        val brazeClient = mainViewModel.brazeClient
        val brazePreferences = brazeClient.sharedPreferencesHelper
        // The flag defaults to true when absent, so the custom event is logged once, on the first
        // launch, and the flag is then set to false so later launches skip it.
        if (brazePreferences.sharedPreferences.getBoolean("PREF_BRAZE_FIRST_LAUNCH", true)) {
            brazeClient.braze.logCustomEvent("download_Caesars_App")
            brazePreferences.putBoolean("PREF_BRAZE_FIRST_LAUNCH", false)
        }
        navigationViewModel.setupViewModel()
        toolbar = binding.appBarBinding.bottomNavInclude.toolbar
        setSupportActionBar(toolbar)
        configureActionBar(supportActionBar)
        toolbar.suppressToolbarLongClicks()
        navHeaderMainBinding = MainHeaderBinding.bind(binding.navigationView.getHeaderView(0))
        navHeaderMainBinding.viewModel = mainViewModel
        navHeaderMainBinding.lifecycleOwner = this
        binding.navHeaderBinding.setMainViewModel(mainViewModel)
        // The jobs URL from remote config passes through Uri parsing before being set as link text
        // on the drawer header's jobs view.
        AccessibilityUtil.setLinkTextWithColor(
            binding.navHeaderBinding.jobsView,
            R.string.hmenu_jobs,
            Uri.parse(mainViewModel.firebaseRemoteConfigHelper.getCountryConfigUrls().jobs).toString(),
            R.color.black
        )

        drawerLayout = binding.drawerLayout
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Adds a custom accessibility action on the header's root view so assistive services can
        // close the drawer. Returning true reports the action as handled.
        ViewCompat.addAccessibilityAction(
            navHeaderMainBinding.headerLayout.rootView,
            resources.getString(R.string.menu_ada_close_hamburger)
        ) { _, _ ->
            closeDrawer()
            true
        }

        drawerToggle = HamburgerDrawerToggle(
            this,
            drawerLayout,
            toolbar
        )
        // The toggle listens to the drawer first, and syncState then aligns its indicator with the
        // drawer's current open or closed state.
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        // Only the end slot gets a drawable. The black-and-white deal icon is used under the
        // monochrome theme, otherwise the regular small deals icon.
        binding.appBarBinding.actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0,
            if (mainViewModel.themeHelper.isMonochromeTheme()) R.drawable.ic_deal_bw else R.drawable.ic_deals_small,
            0
        )
        mainViewModel.updateHasDeals(mainViewModel.hasDealsFeature())

        // Each observer is bound to this activity's lifecycle. Streams carrying ConsumableEvent
        // values are wrapped in EventObserver, while reorderButtonVisibleData,
        // ordersInProgressData and cartCountData are passed straight through.
        mainViewModel.reorderButtonVisibleData.observe(this, ReorderButtonObserver(this))
        mainViewModel.reorderNavigationData.observe(this, EventObserver(MainNavigationObserver(this)))
        navigationViewModel.findStoreState.observe(this, EventObserver(ActivityIndexHandler(this)))
        mainViewModel.orderModeReset.observe(this, EventObserver(OrderModeResetObserver(this)))
        mainViewModel.ordersInProgressData.observe(this, OrdersInProgressObserver(this)::invoke)
        mainViewModel.refreshView.observe(this, EventObserver(RefreshObserver(this)))
        navigationViewModel.storeStateView.observe(this, EventObserver(OrderFlowStartObserver(this)))
        mainViewModel.deliveryEvent.observe(this, EventObserver(DeliveryEventObserver(this)))
        // When a true value arrives, this selects pickup. onResume posts this event for a "pickup"
        // deep link, so that deep link ends in selectPickup.
        mainViewModel.orderFlowStart.observe(this, EventObserver<Boolean> { if (it) navigationViewModel.selectPickup() })
        mainViewModel.menuEvent.observe(this, EventObserver(MenuEventObserver(this)))
        mainViewModel.storeSelectionView.observe(this, EventObserver(StoreSelectionObserver(this)))
        mainViewModel.cartCountData.observe(this, DrawerBadgeUpdater(this)::invoke)
        mainViewModel.accountEvent.observe(this, EventObserver(DrawerArrowStateUpdater(this)))

        // This is paired with EventBus.getDefault().unregister(this) in onDestroy, which runs before super.onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        /* nothing to do */
    }

    /**
     * Records the page and republishes whether that page's fragment was restored. If pageData or
     * its fragment list is null, the result is false.
     */
    override fun onPageSelected(position: Int) {
        pageIndex = position
        mainViewModel.currentPageRestored.value =
            pageData?.fragmentList?.get(pageIndex)?.isRestored ?: false
    }

    override fun onPageScrollStateChanged(state: Int) {
        /* nothing to do */
    }

    override fun onResume() {
        super.onResume()
        // Handle a pending deep link action
        val deepLinkHelper = mainViewModel.deepLinkHelper
        // Only the first matching branch runs on each resume. The orderType, reorder and openMenu values
        // are reset once handled so the same action does not fire again on the next resume. The
        // mobileOrderUrl branch does not reset it here; startOrderFlow clears it.
        if (deepLinkHelper.deepLink?.orderType == "pickup") {
            mainViewModel.orderFlowStart.value = ConsumableEvent(true)
            deepLinkHelper.deepLink?.orderType = null
        } else if (deepLinkHelper.deepLink?.orderType == "delivery") {
            mainViewModel.deliveryEvent.value = ConsumableEvent(true)
            deepLinkHelper.deepLink?.orderType = null
        } else if (deepLinkHelper.deepLink?.orderType == "select") {
            mainViewModel.storeSelectionView.value = ConsumableEvent(true)
            deepLinkHelper.deepLink?.orderType = null
        } else if (deepLinkHelper.deepLink?.mobileOrderUrl?.isNotEmpty() == true) {
            mainViewModel.storeSelectionView.value = ConsumableEvent(true)
        } else if (deepLinkHelper.deepLink?.reorder == true) {
            deepLinkHelper.deepLink?.reorder = false
            mainViewModel.startReorder()
        } else if (deepLinkHelper.deepLink?.openMenu == true) {
            // The menu flag is cleared after the event is posted, unlike the reorder branch, which
            // clears its flag before starting the reorder.
            mainViewModel.menuEvent.value = ConsumableEvent(true)
            deepLinkHelper.deepLink?.openMenu = false
        } else if (deepLinkHelper.deepLink?.page == "deals") {
            deepLinkHelper.deepLink?.page = null
            // An analytics event is logged for a deals deep link before navigating, so it counts
            // the same as tapping deals in the menu.
            mainViewModel.firebaseAnalyticsUtil.logAnalyticEvent("tap_HMENU_Deals", Bundle())
            mainViewModel.reorderNavigation.value = ConsumableEvent(TopMenuAction.Deals)
        } else if (deepLinkHelper.deepLink?.let { isCreateAccountLink(it) } == true) {
            deepLinkHelper.deepLink?.page = null
            mainViewModel.reorderNavigation.value =
                ConsumableEvent(TopMenuAction.AccountAction("CreateAccount"))
        } else if (deepLinkHelper.deepLink?.page == "chlng") {
            val remoteConfigHelper = mainViewModel.firebaseRemoteConfigHelper
            if (remoteConfigHelper.isBrazeChallengesEnabled() && remoteConfigHelper.isBrazeEnabled()) {
                deepLinkHelper.deepLink?.page = null
                mainViewModel.reorderNavigation.value = ConsumableEvent(TopMenuAction.Challenges)
            }
        }

        // The drawer is rebuilt on each resume so menu visibility and the challenges badge follow
        // current remote config and card counts.
        updateDrawerMenu()

        // The delegate is reapplied on every resume because login state can change between
        // resumes. When logged out, the subtitle is announced as a button; when logged in, as a
        // heading.
        if (!mainViewModel.accountUtil.isLoggedIn) {
            ViewCompat.setAccessibilityDelegate(
                navHeaderMainBinding.subtitleText,
                ButtonRoleAccessibilityDelegate(this)
            )
        } else {
            ViewCompat.setAccessibilityDelegate(
                navHeaderMainBinding.subtitleText,
                HeadingAccessibilityDelegate()
            )
        }
    }

    @Suppress("unused")
    @Subscribe
    fun onShowGaldeRaFragment(event: ShowDeliveryProvidersEvent) {
        FragmentTransactionUtil.showFragment(
            this,
            R.id.include_main,
            GaldeRaFragment(),
            false
        )
    }

    /**
     * The rating flow starts only if remote config enables it for the current country, using a key
     * built from the country code. For example, code "US" looks up "US_app_rating".
     */
    @Suppress("unused")
    @Subscribe
    fun onShowInAppRatingEvent(event: InAppRatingEvent) {
        val remoteConfigHelper = ratingHelper.remoteConfigHelper
        if (remoteConfigHelper.firebaseRemoteConfig.getBoolean(remoteConfigHelper.getCountryCode() + "_app_rating")) {
            // The application context is preferred, falling back to the helper's own context if it
            // is null.
            val context = ratingHelper.context.applicationContext ?: ratingHelper.context
            val reviewManager = ReviewManagerFactory.create(context)
            // The manager is stored on the helper before the request so the completion listener,
            // which receives the helper and this activity, can use it.
            ratingHelper.manager = reviewManager
            reviewManager.requestReviewFlow().addOnCompleteListener(RatingCompleteListener(ratingHelper, this))
        }
    }

    override fun onStart() {
        // Registration follows a different call on Android 13 and later than on earlier versions.
        // Both paths register the same receiver and filter, which onStop unregisters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            x_2.h(
                applicationContext,
                mMessageReceiver,
                IntentFilter("NotificationReceived")
            )
        } else {
            applicationContext.registerReceiver(
                mMessageReceiver,
                IntentFilter("NotificationReceived")
            )
        }
        super.onStart()
        AppLogger.logScreenName(MainActivity::class.java.name)

        // Any reorder state saved by an earlier flow is cleared on each start, together with the
        // deep link's reorder order id.
        val reorderHelper = mainViewModel.reorderHelper
        reorderHelper.preferences.remove("isReorderFlow")
        reorderHelper.preferences.remove("reorderCapable")
        reorderHelper.preferences.remove("reorderVisited")
        mainViewModel.deepLinkHelper.reorderOrderId = null

        val accountUtil = mainViewModel.accountUtil
        // A guest session is logged out on every start, and the view model is reset to logged out
        // with guest orders in progress reloaded. A registered user's orders are reloaded here
        // only if onCreate did not already mark the account as loaded.
        if (accountUtil.isGuest) {
            accountUtil.logout()
            mainViewModel.account = null
            mainViewModel.loggedIn.value = false
            mainViewModel.reorderButtonVisible.value = reorderHelper.getReorderEnabled()
            mainViewModel.loadOrdersInProgress()
            mainViewModel.launchDataLoad { GuestOrderInProgressTask(mainViewModel)() }
        } else {
            mainViewModel.account = accountUtil.account
            mainViewModel.loggedIn.value = true
            if (!mainViewModel.hasLoadedAccount) {
                mainViewModel.loadOrdersInProgress()
            }
            mainViewModel.reorderButtonVisible.value = reorderHelper.getReorderEnabled()
        }

        mainViewModel.ocrvVisibilityCount.value =
            mainViewModel.brazeClient.getUnviewedCardCount()
        mainViewModel.updateGreeting()

        // The main frame is replaced with a new fragment on each start, committed allowing state
        // loss. Any exception is logged and swallowed so the start itself does not fail.
        try {
            pageData = null
            val fragment = DrariTiaFragment()
            if (!fragment.isAdded) {
                backStackManager.beginTransaction().apply {
                    replace(R.id.main_frame, fragment)
                    commitAllowingStateLoss()
                }
            }
        } catch (ex: Exception) {
            AppLogger.logException(ex)
            Timber.tag("MainActivity").e(ex)
        }

        updateDrawerMenu()
        updateShortcuts()
        // With unviewed cards, for example 3, the count goes to cartCount, which
        // DrawerBadgeUpdater observes. With 0 or fewer, an accountEvent is posted instead, which
        // DrawerArrowStateUpdater handles.
        val offerCount = mainViewModel.brazeClient.getUnviewedCardCount()
        if (offerCount > 0) {
            mainViewModel.cartCount.value = offerCount
        } else {
            mainViewModel.accountEvent.value = ConsumableEvent(true)
        }
    }

    override fun onStop() {
        applicationContext.unregisterReceiver(mMessageReceiver)
        super.onStop()
    }

    /**
     * Both providers return lateinit fields, so they are valid only after onCreate has assigned
     * them.
     */
    override fun provideDrawerLayout() = drawerLayout

    override fun provideDrawerToggle() = drawerToggle

    /**
     * This is the reverse of showOrderTracking. It marks an order as in progress, republishes the
     * restored state of the current page and shows the pager.
     */
    override fun resetNavigationState() {
        setToolbarTitle(getString(R.string.ordrip_order_in_progress))
        mainViewModel.updateOrderInProgress(true)
        mainViewModel.currentPageRestored.value =
            pageData?.fragmentList?.get(pageIndex)?.isRestored ?: false
        binding.appBarBinding.tabsInclude.pagerContainer.showView()
    }

    /**
     * Switches to the tracking view. It cancels any running order job, hides the reorder button
     * and hides the pager.
     */
    fun showOrderTracking() {
        setToolbarTitle(getString(R.string.ordtrk_track_your_pickup_order))
        mainViewModel.updateOrderInProgress(false)
        mainViewModel.orderJob?.cancel(null)
        mainViewModel.reorderButtonVisible.value = false
        binding.appBarBinding.tabsInclude.pagerContainer.hideView()
    }

    /**
     * Clearing mobileOrderUrl here is what stops onResume from reposting the store selection event
     * for that link. The overlay's tab URL is cleared and the overlay dismissed before the next
     * step.
     */
    fun startOrderFlow() {
        with(mainViewModel.deepLinkHelper) {
            deepLink?.mobileOrderUrl = null
            overlayHelper?.updateTabUrl(null)
        }
        overlayHelper?.dismiss()
        val providersOptions =
            mainViewModel.firebaseRemoteConfigHelper.getDeliveryProviderOptions()
        // If remote config enables the delivery button, the user chooses a service type in a
        // bottom sheet. Otherwise, including when the options are null, pickup is selected
        // directly.
        if (providersOptions?.enableDeliveryButton == true) {
            ServiceTypeBottomSheet().showNow(supportFragmentManager, "ServiceTypeFragment")
        } else {
            navigationViewModel.selectPickup()
        }
    }

    fun setToolbarTitle(title: String?) {
        binding.appBarBinding.bottomNavInclude.title = title
    }

    /**
     * Closes the start-side drawer without animation.
     */
    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START, false)
    }

    /**
     * All dynamic shortcuts are removed first, then rebuilt from current state. Pickup is always
     * pushed, while reorder, delivery and deals are pushed only when their checks pass. Each
     * shortcut's link is chosen by LocaleManager.country: the Canada code, "MX", or a default for
     * any other country.
     */
    fun updateShortcuts() {
        ShortcutManagerCompat.removeAllDynamicShortcuts(applicationContext)
        if (mainViewModel.reorderHelper.isReorderAllowed()) {
            val reorderShortcut = ShortcutInfoCompat.Builder(applicationContext, "reorderShortcut")
                .setShortLabel(getString(R.string.generic_reorder))
                .setLongLabel(getString(R.string.generic_reorder))
                .setIcon(
                    IconCompat.createWithResource(applicationContext, R.drawable.ic_reorder)
                )
                .setIntent(
                    Intent(
                        Intent.ACTION_VIEW,
                        when (LocaleManager.country) {
                            CountryCodes.CANADA_COUNTRY_CODE -> Uri.parse("https://pizza-ca.example/app/reorder")
                            "MX" -> Uri.parse("https://mx.pizza.example/app/reorder")
                            else -> Uri.parse("https://pizza.example/app/reorder")
                        }
                    )
                ).build()
            ShortcutManagerCompat.pushDynamicShortcut(applicationContext, reorderShortcut)
        }

        val orderPickupShortcut =
            ShortcutInfoCompat.Builder(applicationContext, "orderPickupShortcut")
                .setShortLabel(getString(R.string.long_press_order_pickup))
                .setLongLabel(getString(R.string.long_press_order_pickup))
                .setIcon(
                    IconCompat.createWithResource(
                        applicationContext,
                        R.drawable.ic_pizza_portal_icon
                    )
                )
                .setIntent(
                    Intent(
                        Intent.ACTION_VIEW,
                        when (LocaleManager.country) {
                            CountryCodes.CANADA_COUNTRY_CODE -> Uri.parse("https://pizza-ca.example/app/pickup/")
                            "MX" -> Uri.parse("https://mx.pizza.example/app/pickup/")
                            else -> Uri.parse("https://pizza.example/app/pickup/")
                        }
                    )
                ).build()
        ShortcutManagerCompat.pushDynamicShortcut(applicationContext, orderPickupShortcut)

        if (mainViewModel.firebaseRemoteConfigHelper.getDeliveryProviderOptions()?.enableDeliveryButton == true) {
            val orderDeliveryShortcut =
                ShortcutInfoCompat.Builder(applicationContext, "orderDeliveryShortcut")
                    .setShortLabel(getString(R.string.long_press_order_delivery))
                    .setLongLabel(getString(R.string.long_press_order_delivery))
                    .setIcon(
                        IconCompat.createWithResource(
                            applicationContext,
                            R.drawable.ic_delivery_icon
                        )
                    )
                    .setIntent(
                        Intent(
                            Intent.ACTION_VIEW,
                            when (LocaleManager.country) {
                                CountryCodes.CANADA_COUNTRY_CODE -> Uri.parse("https://pizza-ca.example/app/delivery/")
                                "MX" -> Uri.parse("https://mx.pizza.example/app/delivery/")
                                else -> Uri.parse("https://pizza.example/app/delivery/")
                            }
                        )
                    ).build()
            ShortcutManagerCompat.pushDynamicShortcut(applicationContext, orderDeliveryShortcut)
        }

        if (mainViewModel.hasDealsFeature()) {
            val orderDealsShortcut =
                ShortcutInfoCompat.Builder(applicationContext, "dealsShortcut")
                    .setShortLabel(getString(R.string.hmenu_deals))
                    .setLongLabel(getString(R.string.hmenu_deals))
                    .setIcon(
                        IconCompat.createWithResource(
                            applicationContext,
                            R.drawable.ic_deals_shortcut
                        )
                    )
                    .setIntent(
                        Intent(
                            Intent.ACTION_VIEW,
                            when (LocaleManager.country) {
                                CountryCodes.CANADA_COUNTRY_CODE -> Uri.parse("https://pizza-ca.example/app/deals")
                                "MX" -> Uri.parse("https://mx.pizza.example/app/deals")
                                else -> Uri.parse("https://pizza.example/app/deals")
                            }
                        )
                    ).build()
            ShortcutManagerCompat.pushDynamicShortcut(applicationContext, orderDealsShortcut)
        }
    }

    /**
     * Resets the item listener and recomputes item visibility and the challenges title. onResume
     * and onStart both call it.
     */
    fun updateDrawerMenu() {
        binding.navigationView.apply {
            setNavigationItemSelectedListener(DrawerItemListener(this@MainActivity, mainViewModel))
            menu.findItem(R.id.drawer_deals).isVisible = mainViewModel.hasDealsFeature()
            menu.findItem(R.id.drawer_challenges).isVisible =
                mainViewModel.firebaseRemoteConfigHelper.isBrazeChallengesEnabled() &&
                    mainViewModel.firebaseRemoteConfigHelper.isBrazeEnabled()
            // The challenges title gets a badge suffix from the unviewed card count. A count of -1
            // or 0 adds nothing. Each count from 1 to 9 adds a space and its own character. Every
            // other value, such as 12, adds the last character.
            menu.findItem(R.id.drawer_challenges).title =
                mainViewModel.resourceUtil.getContextString(R.string.hmenu_challenges) +
                    when (mainViewModel.brazeClient.getUnviewedCardCount()) {
                        -1, 0 -> ""
                        1 -> " ${'\u278A'}"
                        2 -> " ${'\u278B'}"
                        3 -> " ${'\u278C'}"
                        4 -> " ${'\u278D'}"
                        5 -> " ${'\u278E'}"
                        6 -> " ${'\u278F'}"
                        7 -> " ${'\u2790'}"
                        8 -> " ${'\u2791'}"
                        9 -> " ${'\u2792'}"
                        else -> " ${'\u2793'}"
                    }
            // The orders item is hidden whenever remote config requires account verification.
            menu.findItem(R.id.drawer_orders).isVisible =
                !mainViewModel.firebaseRemoteConfigHelper.isAccountVerificationRequired()
        }
    }

    /**
     * Registered in onStart and unregistered in onStop, so broadcasts are handled only while the
     * activity is started. Two specific notificationId values trigger a reload of orders in
     * progress; other or missing ids are ignored.
     */
    val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getStringExtra("notificationId")?.let {
                when (it) {
                    "9" -> mainViewModel.loadOrdersInProgress()
                    "4" -> mainViewModel.loadOrdersInProgress()
                }
            }
        }
    }
}
