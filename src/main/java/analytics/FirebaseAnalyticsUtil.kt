/*
 * Sends app analytics events to Firebase Analytics and forwards chosen ones to Braze custom events
 * and Qualtrics triggers. Most logging methods are aliases that end in
 * logAnalyticEvent(analyticEvent, bundle), which adds user, order path and store parameters before
 * logging and fanning out. The constructor stores preferences, store and device info in the shared
 * GlobalState object, which logAnalyticEvent and logAppOpen read, so an instance must exist first.
 * logAppOpen logs straight to Firebase and sets per-session user properties.
 */
package analytics

import timber.log.Timber

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import app.config.ConfigStub
import app.device.DeviceInfoProvider
import app.factory.AppMarketplace
import app.factory.LocaleManager
import app.order.OrderRepository
import app.prefs.PreferenceStore
import app.rewards.CardsDependencies
import javax.inject.Provider
import com.google.firebase.analytics.FirebaseAnalytics
import com.alvolio.analytics.qualtrics.QualtricsClient
import com.alvolio.analytics.qualtrics.QualtricsCountdownTimer
import com.alvolio.data.Store
import com.alvolio.util.AccountManager

/**
 * A wrapper for shared code to Firebase analytic events.
 */
class FirebaseAnalyticsUtil constructor(
    private val context: Context,
    private val accountUtil: Provider<AccountManager>,
    private val localeManager: LocaleManager,
    private val orderRepository: Provider<OrderRepository>,
    private val appMarketplace: AppMarketplace,
    private val buildConfigWrapper: ConfigStub,
    private val brazeClient: Provider<CardsDependencies>,
    private val qualtricsClient: Provider<QualtricsClient>,
    private val qualtricsCountdownTimer: Provider<QualtricsCountdownTimer>,
    sharedPreferencesHelper: PreferenceStore,
    store: Store,
    deviceHelper: DeviceInfoProvider
) {
    /**
     * Each new instance overwrites the shared GlobalState values, so the most recently constructed
     * one decides which store, preferences and device info every event uses.
     */
    init {
        GlobalState.sharedPreferences = sharedPreferencesHelper
        GlobalState.currentStore = store
        GlobalState.displayHelper = deviceHelper
    }

    /**
     * Log user property via Firebase Analytics.
     */
    fun setUserProperty(name: String, value: String) {
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value)
    }

    /**
     * Logs app_check_failure with the replay flag and, only when the exception has a message, at
     * most its first 100 characters. A 250-character message is cut to 100.
     */
    fun logAppCheckFailure(
        isReplay: Boolean,
        ex: Exception
    ) {
        val bundle = Bundle().apply {
            putBoolean("is_replay", isReplay)
            if (!ex.message.isNullOrEmpty()) {
                putString(
                    "android_error_code",
                    ex.message?.take(100)
                )
            }
        }
        logAnalyticEvent("app_check_failure", bundle)
    }

    fun logEvent(analyticEvent: String) {
        logAnalyticEvent(analyticEvent, Bundle())
    }

    /**
     * Same as logEvent(analyticEvent): an empty bundle that logAnalyticEvent then fills with the
     * common parameters.
     */
    fun logAnalyticEvent(analyticEvent: String) = logEvent(analyticEvent)

    /**
     * Logs an Analytic Event (both custom and recommended) using FirebaseAnalytics
     */
    @SuppressLint("MissingPermission")
    fun logAnalyticEvent(analyticEvent: String, bundle: Bundle?) {
        val userAccount = accountUtil.get().account
        // The bundle must not be null and is changed in place, so the caller's bundle comes back
        // holding these keys. user_state is "true" only for an account that is not a guest; no
        // account or a guest gives "false".
        bundle!!.putString("user_state", (userAccount != null && !userAccount.isGuestUser).toString())
        bundle.putString("order_path", orderRepository.get().getOrderTypeName())
        // A location number of 0 adds neither store_num nor is_cloud_store.
        if (GlobalState.currentStore.locationNumber != 0) {
            bundle.putString("store_num", GlobalState.currentStore.locationNumber.toString())
            bundle.putString("is_cloud_store", GlobalState.currentStore.isCloudStore().toString())
        }

        val logger = StringBuilder()
        logger.append("Analytic_Event = $analyticEvent with BundleParams{ ")
        // The debug line lists every parameter, the common ones included, e.g. "Analytic_Event = x
        // with BundleParams{ user_state => true; ... }".
        bundle.keySet().forEach { key ->
            logger.append(key + " => " + bundle.get(key) + "; ")
        }
        logger.append(" } ")
        Timber.tag("FIREBASE_ANALYTICS").d(logger.toString())

        FirebaseAnalytics.getInstance(context).logEvent(analyticEvent, bundle)

        // Braze gets the event only when the cards feature is on and the remote Braze settings
        // list this event name. Missing settings or a missing list count as not listed.
        val cardsFeature = brazeClient.get()
        if (cardsFeature.isCardsFeatureEnabled()) {
            if (cardsFeature.firebaseRemoteConfigHelper.getBrazeSettings()?.appEventsList?.contains(analyticEvent) == true) {
                cardsFeature.braze.logCustomEvent(analyticEvent)
            }
        }

        when {
            // At most one branch runs. An event in the Qualtrics app event list only sets that
            // property. Timer handling runs only for other events, and only when the timer feature
            // is on.
            qualtricsClient.get().getAppEvents().contains(analyticEvent) -> {
                qualtricsClient.get().setAppEventProperty(analyticEvent)
                Timber.tag("Qualtrics").d("Event: ${analyticEvent}")
            }
            qualtricsClient.get().isTimerFeatureEnabled() -> {
                Timber.tag("Qualtrics").d("Timer Event: ${analyticEvent}")
                val isKillTimer = qualtricsCountdownTimer.get().isKillCurrentTimerEvent(analyticEvent)
                val isStartTimer = qualtricsClient.get().isStartTimerEvent(analyticEvent)
                // The kill check comes before the start, so an event that does both stops the
                // current timer and then starts the timer configured for that event.
                if (isKillTimer) {
                    qualtricsCountdownTimer.get().destroyTimer()
                }
                if (isStartTimer) {
                    val timer = qualtricsClient.get().getTimer(analyticEvent)
                    qualtricsCountdownTimer.get().startTimer(timer)
                }
            }
        }
    }

    /** Logs the event with its parameters and hands back a fresh parameter builder. */
    fun logEvent(analyticEvent: String, bundle: Bundle?): OrderAnalyticsParams {
        logAnalyticEvent(analyticEvent, bundle)
        return OrderAnalyticsParams()
    }

    /** The same as logEvent(analyticEvent, bundle), as the custom menu analytics call it. */
    fun send(analyticEvent: String, bundle: Bundle?): OrderAnalyticsParams = logEvent(analyticEvent, bundle)

    /** A screen shown ("SCR_..."), logged as an event like the others. */
    fun logScreen(screenEvent: String) = logEvent(screenEvent)

    /** A screen shown, as the confirmation and prize dialogs call it. */
    fun trackScreen(screenEvent: String) = logScreen(screenEvent)

    /**
     * Another alias of logScreen; every screen method ends in logEvent with an empty bundle.
     */
    fun logScreenView(screenEvent: String) = logScreen(screenEvent)

    /** A tap or other user action, logged as an event. */
    fun logAction(actionEvent: String) = logEvent(actionEvent)

    /** Records the country the user picked as the analytics user property. */
    fun logCountrySelected() = setUserProperty("country_selection", LocaleManager.country)

    /**
     * Logs APP_OPEN directly, not through logAnalyticEvent, so it carries only the origin
     * parameter and is not passed to Braze or Qualtrics.
     */
    @SuppressLint("MissingPermission")
    fun logAppOpen() {
        val bundle = Bundle().apply {
            putString("origin", "LCE Main Activity")
        }
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle)

        setUserProperty("lceparam_culturecode", LocaleManager.cultureCode)
        setUserProperty("lceparam_build", buildConfigWrapper.versionName)
        setUserProperty("country_selection", LocaleManager.country)
        val height = GlobalState.displayHelper.screenHeight
        val width = GlobalState.displayHelper.screenWidth
        // Height comes first: a screen 1920 high and 1080 wide gives "1920x1080".
        setUserProperty("height_width", "${height}x$width")
        // Without a saved value, these two properties are set to the text "null" rather than left
        // unset.
        setUserProperty(
            "last_order_location",
            GlobalState.sharedPreferences.readString("lastOrderLocation", "null")
        )
        setUserProperty(
            "last_order_path",
            GlobalState.sharedPreferences.readString("lastOrderPath", "null")
        )
        setUserProperty("app_store", appMarketplace.getMarketplace().paramValue)
        val notificationManager = NotificationManagerCompat.from(context)
        // Records whether notifications are enabled for the app at the moment of app open.
        val userAllowedPush = if (notificationManager.areNotificationsEnabled()) "Yes" else "No"
        setUserProperty("userAllowedPush", userAllowedPush)
    }

    /** The item details binding's name for logging an event with its parameters. */
    fun track(analyticEvent: String, bundle: Bundle?) = logEvent(analyticEvent, bundle)

    /** The name some bindings call logEvent by. */
    fun trackEvent(analyticEvent: String) = logEvent(analyticEvent)

    /**
     * Passes the caller's bundle on and returns the fresh OrderAnalyticsParams from logEvent.
     */
    fun trackEvent(analyticEvent: String, bundle: Bundle?) = logEvent(analyticEvent, bundle)

    /** The Firebase Analytics instance, for the screens that log to it directly. */
    val analytics: FirebaseAnalytics get() = FirebaseAnalytics.getInstance(context)
}
