package androidx.collection

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alvolio.webservice.ApiCallManager

/**
 * The app's small helpers (outlined into this package).
 */
object a_2 {
    /** Notes a failed call that brought no readable error body; a null message is dropped. */
    @JvmStatic
    fun e(apiCallManager: ApiCallManager, message: String?) {
        apiCallManager.crashlyticsWrapper.logMessage(message)
    }

    /** Sends the in-app broadcast with the given action. */
    @JvmStatic
    fun f(action: String, broadcastManager: LocalBroadcastManager) {
        broadcastManager.sendBroadcast(Intent(action))
    }
}
