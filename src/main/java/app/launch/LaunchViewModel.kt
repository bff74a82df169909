/*
 * Drives the app's launch flow and reports its progress to the UI as one-shot LiveData events.
 * initRiskProfiling registers this view model as the remote config helper's result callback and
 * starts a fetch; onSuccess and onError then both clean up customization files and call
 * checkVersionAndInit. That method compares the installed version against the remotely forced one
 * and either posts ForceUpdate or records the App Check flag, sets up the Braze, Qualtrics and
 * Raft SDKs, and posts Splash and NewSession. It ends by starting the custom menu image load.
 */
package app.launch

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.creditcard.FingerprintProfiler
import app.country.AvailableCountriesLoader
import app.customization.CustomizationManager
import app.delivery.CoroutinesDispatcherProvider
import app.delivery.CustomerSessionManager
import app.device.DeviceInfoProvider
import app.factory.AppMarketplace
import logging.Logger
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.remoteconfig.ResultCallback
import app.rewards.CardsDependencies
import app.ui.helpers.toStringOrEmpty
import app.config.ConfigStub
import app.config.ErrorLogger
import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.alvolio.analytics.qualtrics.QualtricsClient
import com.alvolio.util.AgreementTextProvider
import com.alvolio.util.AppBuildInfo
import com.alvolio.util.AppLogger
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.AvailableCountry
import custom.menu.CustomMenuUseCase

class LaunchViewModel(
        private val tosPpHelper: AgreementTextProvider,
        val brazeClient: CardsDependencies,
        val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
        private val crashlyticsWrapper: ErrorLogger,
        val firebaseRemoteConfigHelper: RemoteConfigHelper,
        private val forceUpdateChecker: AppBuildInfo,
        val appRepository: CustomerSessionManager,
        val resourceUtil: ResourceUtil,
        var analyticBuilder: OrderAnalyticsParams,
        private val buildConfigWrapper: ConfigStub,
        private val customizationHelper: CustomizationManager,
        val customMenuUseCase: CustomMenuUseCase,
        val sharedPreferencesHelper: PreferenceStore,
        val appMarketplace: AppMarketplace,
        private val qualtricsClient: QualtricsClient,
        private val raftClient: FingerprintProfiler,
        val countryHelper: AvailableCountriesLoader,
        dispatcherProvider: CoroutinesDispatcherProvider,
        deviceHelper: DeviceInfoProvider
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper), ResultCallback {

    var forceUpdateChecked = false

    val _state = MutableLiveData<ConsumableEvent<LaunchState>>()
    val state: MutableLiveData<ConsumableEvent<LaunchState>> = _state

    val _navigation = MutableLiveData<ConsumableEvent<LaunchState>>()
    val navigation: MutableLiveData<ConsumableEvent<LaunchState>> = _navigation

    private val _dataLoaded = MutableLiveData<ConsumableEvent<Boolean>>()
    val dataLoaded: MutableLiveData<ConsumableEvent<Boolean>> = _dataLoaded

    private val _errorMessage = MutableLiveData<ConsumableEvent<String>>()
    val errorMessage: MutableLiveData<ConsumableEvent<String>> = _errorMessage

    private val _flag = MutableLiveData<ConsumableEvent<Boolean>>()
    val flag: MutableLiveData<ConsumableEvent<Boolean>> = _flag

    val _message = MutableLiveData<ConsumableEvent<String>>()
    val message: MutableLiveData<ConsumableEvent<String>> = _message

    val _event = MutableLiveData<ConsumableEvent<SentryConfig>>()
    val event: MutableLiveData<ConsumableEvent<SentryConfig>> = _event

    /** The country screen's progress, hidden by its button before the picker opens. */
    @JvmField
    val showProgress: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()

    val buffer: java.util.ArrayList<AvailableCountry> = java.util.ArrayList()

    /**
     * Runs when the remote config result succeeds. Expired-file cleanup is wrapped on its own, so
     * a failure there is only logged and never stops the customization load or the launch.
     */
    override fun onSuccess() {
        try {
            customizationHelper.deleteExpiredFiles()
        } catch (e: Exception) {
            Logger.logError(e)
        }

        customizationHelper.loadCustomizationData()
        checkVersionAndInit()
    }

    /**
     * Unlike onSuccess, this path skips loadCustomizationData. The launch still continues through
     * checkVersionAndInit before the exception is logged, so a failed fetch never blocks startup.
     */
    override fun onError(e: Exception) {
        try {
            customizationHelper.deleteExpiredFiles()
        } catch (ex: Exception) {
            Logger.logError(ex)
        }

        checkVersionAndInit()
        Logger.logException(e)
    }

    /**
     * Sets this view model as the callback and applies the enabled flag before any fetch starts.
     * Without a connected active network no fetch starts here.
     */
    fun initRiskProfiling(isEnabled: Boolean) {
        with(firebaseRemoteConfigHelper) {
            callback = this@LaunchViewModel
            fetchSettings.isEnabled = isEnabled
            // fetch the remote config once at a time, and only while a network is connected
            if (!isFetchStarted) {
                val connectivityManager = contextProvider.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                // isFetchStarted is checked again and set before fetchAndActivate, so a second
                // call made while a fetch is running does not start another one.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected && !isFetchStarted) {
                    isFetchStarted = true
                    firebaseRemoteConfig.fetchAndActivate()
                            .addOnCompleteListener { onFetchComplete(it) }
                            .addOnFailureListener { onFetchFailed(it) }
                }
            }
        }
    }

    /**
     * Decides between forcing an update and continuing the launch. Every LiveData write below uses
     * .value, so this must run on the main thread.
     */
    fun checkVersionAndInit() {

        val currentVersion = forceUpdateChecker.appVersion
        val forcedVersion: String = firebaseRemoteConfigHelper.firebaseRemoteConfig.getString("forced_android_app_version")
        // The installed version may hold only digits and dots. The forced version must split into
        // non-empty, all-digit parts, so an empty or malformed forced value fails this check and
        // never forces an update.
        val isDigitsOnly = currentVersion.isNotEmpty() && currentVersion.all { it.isDigit() || it == '.' }
        val isForcedDigitsOnly = forcedVersion.split(".").all { part -> part.isNotEmpty() && part.all { it.isDigit() } }
        val doesVersionNeedUpdate = if (!isDigitsOnly || !isForcedDigitsOnly || currentVersion == forcedVersion) {
            false
        } else {
            // The parts are compared as numbers, one index at a time, and the loop stops at the
            // first difference. Example: installed "1.2" against forced "1.10" compares 1 with 1,
            // then 2 with 10, gives -1, and forces an update.
            val partsOfVersion = currentVersion.split(".").toTypedArray()
            val partsOfStoredVersion = forcedVersion.split(".").toTypedArray()
            val length = Math.max(partsOfVersion.size, partsOfStoredVersion.size)
            var compare = 0
            var dir = 0
            while (dir < length) {
                if (dir < partsOfVersion.size) {
                    // The installed version has more parts than the forced one, so this extra part
                    // counts as newer unless it is zero. Example: "2.0" against "2" stays equal.
                    if (dir >= partsOfStoredVersion.size) {
                        compare = if (java.lang.Integer.parseInt(partsOfVersion[dir]) == 0) 0 else 1
                    } else if (java.lang.Integer.parseInt(partsOfVersion[dir]) != java.lang.Integer.parseInt(partsOfStoredVersion[dir])) {
                        compare =
                            if (java.lang.Integer.parseInt(partsOfVersion[dir]) < java.lang.Integer.parseInt(partsOfStoredVersion[dir])) -1 else 1
                    }
                } else {
                    // The forced version has more parts, so a non-zero extra part there makes the
                    // installed version older. Example: "2" against "2.1" gives -1.
                    compare = if (java.lang.Integer.parseInt(partsOfStoredVersion[dir]) == 0) 0 else -1
                }
                if (compare != 0) {
                    break
                }
                ++dir
            }

            // An update is needed only when the installed version is strictly lower. Equal or
            // higher versions fall through to the normal launch.
            compare == -1
        }
        when {
            doesVersionNeedUpdate -> {
                // ForceUpdate is the only event posted on this branch. No SDK setup and no data
                // load happen.
                _state.value = ConsumableEvent(LaunchState.ForceUpdate)
            }
            else -> {
                val isAppCheckEnabled = firebaseRemoteConfigHelper.isAppCheckEnabled()
                // The App Check flag is persisted on every non-forced launch, whether it is true
                // or false.
                sharedPreferencesHelper.writeBoolean(
                        "app_check_enabled", isAppCheckEnabled)

                // initialize App Check
                if (isAppCheckEnabled) {
                    _state.value = ConsumableEvent(LaunchState.AppCheck)
                }

                // Braze is set up only when the cards feature is on. A disabled SDK is re-enabled
                // before configuring.
                if (brazeClient.isCardsFeatureEnabled()) {
                    if (Braze.isDisabled) {
                        Braze.enableSdk(brazeClient.context)
                    }
                    val brazeConfigBuilder = BrazeConfig.Builder()
                            .setApiKey(brazeClient.firebaseRemoteConfigHelper.getBrazeSettings()?.brazeProdAPIKey.toStringOrEmpty())
                            .setCustomEndpoint(brazeClient.firebaseRemoteConfigHelper.getBrazeSettings()?.brazeProdSDKEndpoint.toStringOrEmpty())
                            .setSessionTimeout(
                                    brazeClient.firebaseRemoteConfigHelper.getBrazeSettings()?.brazeSessionTimeout ?: 900
                            )
                            .setGreatNetworkDataFlushInterval(10)
                            .build()
                    Braze.configure(brazeClient.context, brazeConfigBuilder)
                    val appBoyLifecycleListener = BrazeActivityLifecycleCallbackListener()
                    // A new lifecycle listener is registered on each pass through this branch.
                    brazeClient.application.registerActivityLifecycleCallbacks(appBoyLifecycleListener)
                }

                qualtricsClient.initQualtrics()

                with(raftClient) {
                    val firebaseRemoteConfigHelper = firebaseRemoteConfigHelper
                    val tmxConfig = tmxConfig
                    // Raft profiling starts only when the guaranteed payment settings are present
                    // and enabled.
                    if (firebaseRemoteConfigHelper.getGuaranteedPaymentSettings()?.isEnabled == true) {
                        try {
                            tmxConfig.setOrgId(firebaseRemoteConfigHelper.getGuaranteedPaymentSettings()?.orgId.toStringOrEmpty())
                            tmxConfig.setFPServer(firebaseRemoteConfigHelper.getGuaranteedPaymentSettings()?.fpServerUrl.toStringOrEmpty())
                            // The org id and fingerprint server must be set on tmxConfig before
                            // init. profileSession is only reached after init returns without
                            // throwing.
                            tmxProfiling.init(tmxConfig)
                            Logger.logMessage("Raft - SDK Initialized successfully.")
                            // start profiling
                            profileSession()
                        } catch (exception: Exception) {
                            // An init failure is sent to fingerprint analytics and both loggers
                            // but is not rethrown, so the launch continues without profiling.
                            val error = exception.javaClass.simpleName
                            val errorMessage = exception.message.toString()
                            fingerprintAnalytics.logFingerprintFailure("guaranteed_payment", errorMessage, error)
                            Logger.logExceptionWithMessage(exception, "Raft - SDK Initialization failed.")
                            AppLogger.logException(exception)
                        }
                    }
                }

                // Splash, then dataLoaded, then NewSession are posted back to back. Each is
                // wrapped in a fresh ConsumableEvent, so each can be consumed separately.
                _state.value = ConsumableEvent(LaunchState.Splash)
                _dataLoaded.value = ConsumableEvent(true)

                _state.value = ConsumableEvent(LaunchState.NewSession)

                // The custom menu image load is started last, after all launch events have been
                // posted.
                launchDataLoad { CustomMenuImagesCoroutine(this)() }
            }
        }
    }

}
