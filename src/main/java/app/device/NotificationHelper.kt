/*
 * Handles push notification state: it checks whether notifications can show, registers the pending
 * push token with the backend, and records the marketing opt-in choice. The push token is read
 * from the application's `pendingRedirect`, which both registration and opt-in use. Registration
 * runs on a background IO coroutine and reports its result through the analytics tracker. Opt-in
 * always writes the preference, but only updates Braze when the cards feature check passes.
 */
package app.device

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.braze.enums.NotificationSubscriptionType
import com.alvolio.LceApplication
import com.alvolio.checkout.NotificationRegistrationRequest
import com.alvolio.util.AccountManager as AccountUtil
import compat.ChannelLookup
import app.delivery.CoroutinesDispatcherProvider
import app.ui.helpers.toStringOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.rewards.CardsDependencies as BrazeClient
import app.notifications.NotificationFailureTracker as AnalyticsHelper
import app.notifications.NotificationRepository
import app.order.OrderRepository
import permissions.PermissionChecker
import app.prefs.PreferenceStore
import app.config.DeviceInfo as BuildWrapper
import app.device.DeviceInfoProvider as DeviceHelper

class NotificationHelper(
    private val context: Context,
    private val accountUtil: AccountUtil,
    private val brazeClient: BrazeClient,
    private val deviceHelper: DeviceHelper,
    private val buildWrapper: BuildWrapper,
    private val orderRepository: OrderRepository,
    private val notificationManager: NotificationManager,
    private val notificationAnalytics: AnalyticsHelper,
    private val notificationRepository: NotificationRepository,
    private val sharedPreferencesHelper: PreferenceStore,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) {
    /**
     * On Android 13 (TIRAMISU) and later this checks the POST_NOTIFICATIONS runtime permission; on
     * older versions it uses the app-level notification switch.
     */
    fun areNotificationsEnabled2(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionChecker.hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    // Checks only the notification channel's importance; does not check the permission.
    fun isNotificationChannelEnabled(): Boolean {
        // Below Android O there are no channels, so the method returns true there.
        var notificationsAreEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    ChannelLookup.getChannel(notificationManager) else null
            // A missing channel counts as disabled, the same as a channel the user has set to
            // IMPORTANCE_NONE.
            if (notificationChannel == null || notificationChannel.importance == NotificationManager.IMPORTANCE_NONE) {
                notificationsAreEnabled = false
            }
        }
        return notificationsAreEnabled
    }

    fun registerPushNotificationTokenWithServices() {
        // A null or blank token ends the method before any network work starts.
        val pushNotificationToken =
            (context.applicationContext as LceApplication).pendingRedirect ?: return
        if (pushNotificationToken.isBlank()) {
            return
        }
        // The coroutine runs in a new scope that nothing cancels, so the caller returns at once
        // and never learns the result.
        CoroutineScope(dispatcherProvider.io).launch {
            try {
                val notificationRequest = NotificationRegistrationRequest(
                    handle = pushNotificationToken,
                    emailAddress = accountUtil.account?.emailAddress.toStringOrEmpty(),
                    guest = accountUtil.isGuest,
                    deviceId = deviceHelper.getDeviceUuid()
                )
                val notificationRegistrationResponse =
                    notificationRepository.registerNotification(notificationRequest)

                // A null response is logged as a timeout or empty reply, which is different from a
                // reply with a non-200 status.
                if (notificationRegistrationResponse != null) {
                    // Only a status code of exactly 200 stores the registration id; any other
                    // code, including other 2xx codes, is logged as a failure.
                    if (notificationRegistrationResponse.responseStatus.statusCode == 200) {
                        // Save device registration id
                        orderRepository.storeNumber = notificationRegistrationResponse.deviceRegistrationId
                        notificationAnalytics.firebaseAnalyticsUtil.logAnalyticEvent(
                            "api_CreateNotificationHubReg_Success",
                            Bundle()
                        )
                    } else {
                        // Status code returned isn't 200; log analytics event
                        notificationAnalytics.logFailure(notificationRegistrationResponse.responseStatus)
                    }
                } else {
                    notificationAnalytics.logFailure(androidErrorCode = "API timed out or response was null")
                }
            } catch (e: Exception) {
                // Any exception thrown while building the request or calling the repository is
                // caught here, and only its class name is logged.
                notificationAnalytics.logFailure(androidErrorCode = e.javaClass.simpleName)
            }
        }
    }

    /**
     * The preference key "pref_marketing_notification_optin" is written on both branches whether
     * or not the Braze feature is enabled.
     */
    fun setMarketingNotificationOptIn(toOptIn: Boolean) {
        if (toOptIn) {
            // Set Braze Push Notification OptIn Status
            if (brazeClient.isCardsFeatureEnabled()) {
                brazeClient.braze.currentUser?.setPushNotificationSubscriptionType(NotificationSubscriptionType.OPTED_IN)
            }
            // Save OptIn Status
            sharedPreferencesHelper.writeBoolean(
                "pref_marketing_notification_optin",
                true
            )
            // Register the pending push token with Braze
            (context.applicationContext as LceApplication).pendingRedirect?.also { pendingPushNotificationToken ->
                // Only register push notification token if it exists
                if (!pendingPushNotificationToken.isBlank()) {
                    if (brazeClient.isCardsFeatureEnabled()) {
                        brazeClient.braze.registeredPushToken = pendingPushNotificationToken
                    }
                }
            }
        } else {
            // Set Braze Push Notification SubType
            if (brazeClient.isCardsFeatureEnabled()) {
                brazeClient.braze.currentUser
                    ?.setPushNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED)
            }
            // Save OptIn Status as false
            sharedPreferencesHelper.writeBoolean(
                "pref_marketing_notification_optin",
                false,
            )
        }
    }
}
