/*
 * Sends events to the Kochava tracker and configures it with the current user's identity.
 * kochavaGuid and isKochavaEnabled are recomputed from Firebase Remote Config on every read. Each
 * public method checks isKochavaEnabled first and does nothing when it is false. setupTracker and
 * updateIdentityLink consume a stored unconfigure flag and hand the configure call to
 * KochavaTracker.
 */
package analytics

import timber.log.Timber

import androidx.annotation.VisibleForTesting
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.kochava.base.Tracker
import com.alvolio.analytics.KochavaSettings
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import app.config.ConfigStub
import app.ui.helpers.toStringOrEmpty

class KochavaAnalytics constructor(
    val sharedPreferences: PreferenceStore,
    private val accountUtil: AccountManager?,
    val kochavaTracker: KochavaTracker,
    private val buildConfigWrapper: ConfigStub,
    val store: Store,
    private val firebaseRemoteConfigHelper: RemoteConfigHelper
) {

    lateinit var orderAnalyticsModel: CartPriceSummary

    @VisibleForTesting
    val kochavaGuid: String
        get() {
            // If the fetch or parse throws, the error is logged and these default settings supply
            // the GUID.
            var kochavaSettings = KochavaSettings()
            try {
                val kochavaSettingsJson = firebaseRemoteConfigHelper
                    .firebaseRemoteConfig
                    .getString("${firebaseRemoteConfigHelper.getCountryCode()}_kochava_settings")
                kochavaSettings = firebaseRemoteConfigHelper
                    .gson
                    .fromJson(kochavaSettingsJson, KochavaSettings::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()
                Timber.tag("kochavaSettings").e(ex)
            }

            return kochavaSettings.kochavaProdGuid.toStringOrEmpty()
        }

    /**
     * Both conditions must hold: the kochava_enabled flag and a non-empty GUID. Each read parses
     * the settings JSON again through kochavaGuid.
     */
    val isKochavaEnabled: Boolean
        get() = firebaseRemoteConfigHelper.firebaseRemoteConfig.getBoolean("kochava_enabled") && kochavaGuid.isNotEmpty()

    fun sendButtonClick(button: String) {
        if (isKochavaEnabled) {
            // The button text is used both as the event name and as the custom "Button" attribute.
            val event = Tracker.Event("buttonClick")
                .setName(button)
                .addCustom("Button", button)

            Tracker.sendEvent(event)
            Timber.tag("Kochava").d("sendEvent called for: %s  %s", "buttonClick", button)
        }
    }

    fun trackEvent(name: String) {
        if (isKochavaEnabled) {
            Tracker.sendEvent(Tracker.Event(name))
            Timber.tag("Kochava").d("sendEvent called for %s", name)
        }
    }

    fun trackReorder() {
        if (isKochavaEnabled) {
            Tracker.sendEvent(Tracker.Event("Reorder"))
            Timber.tag("Kochava").d("sendEvent called for Reorder")
        }
    }

    /** The main buttons binding's name for the start-order event. */
    fun onStartNewOrder() = sendStartOrder()

    fun sendStartOrder() {
        if (isKochavaEnabled) {
            val event = Tracker.Event("Start Order")
            Tracker.sendEvent(event)
            Timber.tag("Kochava").d("sendEvent called for Start Order")
        }
    }

    fun setupTracker() {
        if (isKochavaEnabled) {

            val kochavaKey = kochavaGuid
            // Falls back to "unknown" when there is no account manager or it has no account ID.
            val userId = accountUtil?.accountId ?: "unknown"
            // The pending-unconfigure flag is read and then cleared before configuring. A stored
            // request therefore causes one unconfigure, and later calls configure normally.
            var isUnconfigured = sharedPreferences.readBoolean("unconfig_kochava_tracker", false)
            if (isUnconfigured) {
                sharedPreferences.writeBoolean("unconfig_kochava_tracker", false)
            }

            kochavaTracker.configure(kochavaKey, userId, isUnconfigured)

            Timber.tag("Kochava").d(
                    "setupAnalyticTrackerWithIdentityLink called for %s ",
                kochavaGuid
            )
        }
    }

    fun updateIdentityLink() {
        if (isKochavaEnabled) {
            val kochavaKey = kochavaGuid
            val userId = accountUtil?.accountId ?: "unknown"
            // Consumes the unconfigure flag the same way as setupTracker. The value read here also
            // picks the branch below.
            var isUnconfigured = sharedPreferences.readBoolean("unconfig_kochava_tracker", false)
            if (isUnconfigured) {
                sharedPreferences.writeBoolean("unconfig_kochava_tracker", false)
            }

            // An already configured tracker only gets its identity link swapped, unless an
            // unconfigure is pending. Otherwise a full configure runs.
            if (Tracker.isConfigured() && !isUnconfigured) {
                // Only the identity link changes; the running tracker keeps its configuration and
                // gets the current user as uniqueID.
                val identityLink = Tracker.IdentityLink()
                    .add("uniqueID", userId)
                Tracker.setIdentityLink(identityLink)
            } else {
                kochavaTracker.configure(kochavaKey, userId, isUnconfigured)
            }
            Timber.tag("Kochava").d(
                    "updateAnalyticsWithIdentityLink called for %s ",
                kochavaGuid
            )
        }
    }
}
