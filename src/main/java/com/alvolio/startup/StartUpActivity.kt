package com.alvolio.startup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.braze.Braze
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjection
import com.alvolio.R
import com.alvolio.base.BaseActivity
import com.alvolio.util.AppLogger
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver
import com.alvolio.webservice.json.DeliveryAddress
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.injection4.AndroidInjectorOwner
import app.checkout.ui.ActionCallback
import analytics.OrderAnalyticsParams
import app.launch.KochavaSetup
import app.launch.LaunchState
import app.launch.LaunchViewModel
import app.launch.ToastMessage
import app.launch.SentryConfig
import app.launch.SentryInit
import app.launch.StartUpEventHandler
import app.databinding.ActivityStartUpBinding
import logging.Logger
import app.ui.helpers.setContentViewBinding
import javax.inject.Inject

/**
 * Activity for the first screen launched when the app opens.
 * Loads the country list and contains a NavHostFragment with the Startup Nav Graph.
 */
class StartUpActivity : BaseActivity(), AndroidInjectorOwner, ActionCallback {

    /**
     * App injections.
     */
    @Suppress("unused")
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: LaunchViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Controller that the Nav Graph with the chosen start destination is set on.
     */
    lateinit var navController: NavController

    /**
     * Variable needed to retrieve and modify the start destination from the Nav Graph.
     */
    lateinit var navGraph: NavGraph

    /**
     * Takes the user to the website from the country config.
     */
    override fun openWebsite() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(viewModel.firebaseRemoteConfigHelper.getCountryConfigUrls().website ?: "http://www.store.example")
            )
        )
    }

    /**
     * [onCreate] for this activity.
     *
     * @param savedInstanceState a [Bundle]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // If the app is already running, finish this duplicate launcher instance.
        if (!isTaskRoot) {
            // Only a launcher MAIN intent is treated as a duplicate; deep link or other intents
            // that open a non-root instance still continue.
            val action: String? = intent.action
            if (
                intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                action != null &&
                action == Intent.ACTION_MAIN
            ) {
                finish()
                return
            }
        }
        // The graph is inflated but not assigned here; setStartDestination assigns it once the
        // start page is known.
        val rootLayoutBinding = setContentViewBinding<ActivityStartUpBinding>(R.layout.activity_start_up)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.startup_host_fragment) as NavHostFragment
        navGraph = navHostFragment.navController.navInflater.inflate(R.navigation.startup_nav_graph)
        navController = navHostFragment.navController

        // Track the screen resolution
        val deviceWidth = getDeviceWidth()
        val deviceHeight = getDeviceHeight()
        val eventParams = viewModel.analyticBuilder
        // Height comes first, so a 1080x2340 portrait screen is logged as "2340,1080".
        eventParams.screenHeightWidth = "$deviceHeight,$deviceWidth"
        val bundle = eventParams.toBundle()
        val analyticsLogger = viewModel.firebaseAnalyticsUtil
        analyticsLogger.logAnalyticEvent("launch_AndroidScreenResolution", bundle)
        // The params are replaced by a new, empty set once the event is logged.
        viewModel.analyticBuilder = OrderAnalyticsParams()

        // The Braze SDK is disabled on every launch of this activity.
        Braze.disableSdk(viewModel.brazeClient.context)

        /**
         *  Remove values saved in shared preferences.
         */
        val preferencesManager = viewModel.appRepository
        val preferences = preferencesManager.sharedPreferencesHelper
        preferences.remove("allowSchedPickup")
        preferences.remove("allowSchedDelivery")
        preferences.remove("Abandon_Cart_timer")
        preferences.remove("app_check_enabled")
        preferences.remove("Disable_Abandon_Cart")
        preferences.remove("disable_smartstore")
        preferencesManager.storeDataHelper.clear()
        preferencesManager.deliveryCustomerDataHelper.sharedPreferencesHelper.remove("current_delivery_customer_pref_key")
        val keyedPreference = preferencesManager.currentDeliveryAddressHelper
        keyedPreference.sharedPreferencesHelper.remove(keyedPreference.getCurrentDeliveryAddressKey())

        // Move a stored delivery address to the previous delivery addresses and drop the old key
        val deliveryAddressMigration = preferencesManager.previousDeliveryAddressMigration
        val migrationPreferences = deliveryAddressMigration.sharedPreferencesHelper
        // A read that throws still removes the key in the catch below, so a bad stored value is
        // not retried on every launch.
        try {
            if (migrationPreferences.hasKey(deliveryAddressMigration.key())) {
                // A null result still reaches the removal below, dropping the key without saving a
                // previous address.
                val address = migrationPreferences.readObject(DeliveryAddress::class.java, deliveryAddressMigration.key()) as DeliveryAddress?
                if (address != null) {
                    address.setHasBeenShown(true)
                    preferencesManager.previousDeliveryAddressHelper.savePreviousDeliveryAddress(address)
                }
                // Removal has its own catch so a failure here is logged without also running the
                // outer removal a second time.
                try {
                    migrationPreferences.remove(deliveryAddressMigration.key())
                } catch (e: Exception) {
                    Logger.tag("AddressMigration").error(e)
                }
            }
        } catch (e: Exception) {
            Logger.tag("AddressMigration").error(e)
            try {
                migrationPreferences.remove(deliveryAddressMigration.key())
            } catch (e2: Exception) {
                Logger.tag("AddressMigration").error(e2)
            }
        }
        preferences.remove("PREF_FOLDABLE_OPEN")
        preferences.remove("cartCache")
        preferences.remove("inStorePaymentSelected")
        // A promo code survives only a launch marked as coming from a deep link. The flag is then
        // cleared, so the next plain launch drops the code.
        if (!preferences.sharedPreferences.getBoolean("app_launched_by_deep_link", false)) {
            preferencesManager.promoCodeRetainerHelper.sharedPreferencesHelper.remove("promo_code")
        }
        preferences.remove("app_launched_by_deep_link")
        preferences.remove("finger_print_session_id")

        // Enable Crashlytics and Sentry logging based on remote config
        val remoteConfig = viewModel.firebaseRemoteConfigHelper
        val crashlyticsEnabled = remoteConfig.firebaseRemoteConfig.getBoolean("enable_crashlytics_logging")
        if (crashlyticsEnabled) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        } else {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
        }
        if (remoteConfig.firebaseRemoteConfig.getBoolean("enable_sentry_crash_logging")) {
            viewModel._event.value = ConsumableEvent(SentryConfig())
        }

        val logClass = LaunchViewModel::class.java.name
        AppLogger.logScreenName(logClass)

        // Log app open
        analyticsLogger.logAppOpen()

        // Check for TOS PP on fresh launch
        if (viewModel.sharedPreferencesHelper.sharedPreferences.getBoolean("TosPp", false)) {
            viewModel.initRiskProfiling(false)
        } else if (!viewModel.forceUpdateChecked) {
            // If not, refresh the country list from the country config
            val countryList = viewModel.buffer
            // Cleared first so repeated loads do not duplicate countries.
            countryList.clear()
            val availableCountries = viewModel.countryHelper.getAvailableCountries()
            if (availableCountries != null) {
                countryList.addAll(availableCountries)
                // CountriesLoaded is posted before the observers below are attached. LiveData
                // delivers the latest value once an observer becomes active, so the state is still
                // handled.
                viewModel._state.value = ConsumableEvent(LaunchState.CountrySelect)
            } else {
                // A null country list shows an error message instead of an empty list.
                viewModel._message.value = ConsumableEvent(
                    viewModel.resourceUtil.getContextString(R.string.error_processing_request_android)
                )
            }
        }

        /**
         * Observers for the LaunchViewModel's LiveData.
         */
        viewModel.event.observe(this, EventObserver(SentryInit(this)))
        viewModel.state.observe(this, EventObserver(StartUpEventHandler(this)))
        viewModel.dataLoaded.observe(this, EventObserver(KochavaSetup(this)))
        viewModel.message.observe(this, EventObserver(ToastMessage(this)))
    }

    /**
     * [setStartDestination] for this activity, sets the start page of the navigation (in NavGraph).
     *
     *  @param startId an [Int] which is the id of the page to start at.
     */
    fun setStartDestination(startId: Int) {
        // The start destination must be set before the graph is assigned, because the controller
        // reads it when the graph is set.
        this.navGraph.setStartDestination(startId)
        this.navController.graph = this.navGraph
    }
}
