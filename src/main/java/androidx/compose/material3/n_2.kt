package androidx.compose.material3

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/** Builds the notification channel registered under [channelId], named by the same key. */
object n_2 {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun a(channelId: String): NotificationChannel = NotificationChannel(channelId, channelId, o_2.f())
}
