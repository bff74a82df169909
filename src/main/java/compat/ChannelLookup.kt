package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Finds the app's marketing notification channel, the one that LceApplication creates under the
 * pref_marketing_notifications key; null when it has not been created.
 */
object ChannelLookup {
    private const val MARKETING_CHANNEL_ID = "pref_marketing_notifications"

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun getChannel(notificationManager: NotificationManager): NotificationChannel? =
        notificationManager.getNotificationChannel(MARKETING_CHANNEL_ID)
}
