package androidx.collection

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
}
