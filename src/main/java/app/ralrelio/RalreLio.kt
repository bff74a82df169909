/*
 * Schedules and cancels an abandoned-cart reminder by observing a lifecycle. On stop, three
 * conditions must hold: the cart has items, the remote-config flag "abandon_cart_feature" is on,
 * and the saved "Disable_Abandon_Cart" flag is unset. If so, it cancels existing work and enqueues
 * a one-time RalreLioPostWorker request that carries the notification's title, body, delay and
 * channel settings as work data. The other handled events only cancel. cancelReminders does
 * nothing while the remote flag is off, and each event runs its work in a new coroutine on the
 * main dispatcher.
 */
package app.ralrelio

import timber.log.Timber

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.cart.CartState
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.R
import com.alvolio.ralrelio.RalreLioPostWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RalreLio(
    val appConfig: CartState,
    val context: Context,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
    val sharedPreferencesHelper: PreferenceStore
) : LifecycleEventObserver {

    companion object {
        /**
         * Logs under the "AbandonCart" tag, the same tag cancelReminders uses for its errors.
         */
        fun logRalreLio(message: String?) {
            Timber.tag("AbandonCart").d(message)
        }
    }

    /**
     * Cancels all unfinished WorkManager work for the app, not only reminders. It then cancels
     * notification 2211 and, on API 26 and later, clears notificationChannels. Each step catches
     * its own exceptions, so a failure in the first still lets the second run.
     */
    fun cancelReminders() {
        if(firebaseRemoteConfigHelper.firebaseRemoteConfig.getBoolean("abandon_cart_feature")){
            try{
                WorkManager.getInstance(context).cancelAllWork()
                logRalreLio("ralreLio WorkManager cancelAllWork")
            }
            catch (e: Exception){
                Timber.tag("AbandonCart").e(e)
            }
            try {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
                    cancel(2211)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationChannels.clear()
                    }
                    logRalreLio("ralreLio NotificationManager cancelAll")
                }
            } catch (e: Exception) {
                Timber.tag("AbandonCart").e(e)
            }
            logRalreLio("ralreLio Clear Notification")
        }
    }

    // Cancels reminders on create, start and destroy; schedules one on stop
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                logRalreLio("ralreLio on start")
                // Each event creates its own scope on the main dispatcher; nothing here keeps or
                // cancels that scope.
                CoroutineScope(Dispatchers.Main).launch {
                    cancelReminders()
                }
            }
            Lifecycle.Event.ON_STOP -> {
                logRalreLio("ralreLio on stop")
                CoroutineScope(Dispatchers.Main).launch {
                    // An empty cart, a disabled remote flag or a set user flag each lead to
                    // cancelReminders instead of scheduling.
                    if (appConfig.itemCount > 0) {
                        if(firebaseRemoteConfigHelper.firebaseRemoteConfig.getBoolean("abandon_cart_feature")){
                            // The saved flag defaults to false, so reminders are scheduled unless
                            // it was set; clearSession in CustomerSessionManager removes it.
                            if(!sharedPreferencesHelper.sharedPreferences.getBoolean("Disable_Abandon_Cart", false)){
                                val notificationTitle = (context.getString(R.string.error_abandoned_order_notification))
                                val notificationBody = (context.getString(R.string.error_abandoned_order_prompt_android))
                                // The remote value is in minutes and is converted to seconds: 30
                                // becomes 1800, passed as "time_interval_key".
                                val secondsLaterPresented: Long? = firebaseRemoteConfigHelper.firebaseRemoteConfig.getLong("abandon_cart_timer_minutes")*60*1
                                // Earlier requests are cancelled before the new one is enqueued,
                                // so repeated stops leave at most one request from this path.
                                cancelReminders()
                                if (!sharedPreferencesHelper.sharedPreferences.getBoolean("Disable_Abandon_Cart", false)) {
                                    val channelId = "abandon-cart-channel-id"
                                    val channelName = "Abandoned Cart Reminder"
                                    // These keys are the only input the worker request carries:
                                    // the activity class name, no thumbnail, image type 1,
                                    // importance level 2 and a shown badge.
                                    val inputData = Data.Builder().apply {
                                        putString("class_name_key", "com.alvolio.navigation.OrderFlowActivity")
                                        putString("title_key", notificationTitle)
                                        putString("desc_key", notificationBody)
                                        putString("thumbnail_url_key", null)
                                        putLong("time_interval_key", secondsLaterPresented ?: 5L)
                                        putInt("type_key", NotificationType.IMAGE.type)
                                        putString(
                                            "notification_channel_id_key",
                                            if (channelId.isBlank()) context.getString(R.string.default_notification_channel_id) else channelId
                                        )
                                        putString(
                                            "notification_channel_name_key",
                                            if (channelName.isBlank()) context.getString(R.string.default_notification_channel_name) else channelName
                                        )
                                        putInt("notification_importance_level_key", NotificationPriority.HIGH.level)
                                        putBoolean("notification_show_badge_key", true)
                                    }.build()
                                    // No initial delay is set on the request, so the wait travels
                                    // only in the work data.
                                    val request = OneTimeWorkRequest.Builder(RalreLioPostWorker::class.java)
                                        .setInputData(inputData)
                                        .build()
                                    WorkManager.getInstance(context).enqueue(request)

                                    logRalreLio("ralreLio Fire Notification")
                                }
                            }
                            else cancelReminders()
                        }
                        else cancelReminders()
                    }
                    else cancelReminders()
                }

            }
            Lifecycle.Event.ON_CREATE -> {
                logRalreLio("ralreLio on create")
                CoroutineScope(Dispatchers.Main).launch {
                    cancelReminders()
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                logRalreLio("ralreLio on destroy")
                CoroutineScope(Dispatchers.Main).launch {
                    cancelReminders()
                }
            }
            else -> {}
        }
    }

}
