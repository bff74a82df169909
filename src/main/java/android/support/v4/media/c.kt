package android.support.v4.media

import com.alvolio.webservice.ApiCallManager

/** An API call's App Check (Firebase) failure: recorded, then the given message shown for the given duration. */
object c {
    @JvmStatic
    fun e(apiCallManager: ApiCallManager, exception: Exception, messageId: Int, duration: Int) {
        apiCallManager.crashlyticsWrapper.logNonFatalException(exception)
        apiCallManager.showError(messageId, duration)
    }
}
