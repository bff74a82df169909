package androidx.compose.material3

import android.app.NotificationManager

/** Importance of the app's notification channels. */
object o_2 {
    @JvmStatic
    fun f(): Int = NotificationManager.IMPORTANCE_DEFAULT
}
