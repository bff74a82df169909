package android.support.v4.media

import com.alvolio.webservice.ApiCallManager
import timber.log.Timber

/** An API call's failure before it is rethrown: logged and recorded. */
object d {
    @JvmStatic
    fun f(throwable: Throwable, apiCallManager: ApiCallManager, exception: Exception) {
        Timber.w(throwable)
        apiCallManager.crashlyticsWrapper.logNonFatalException(exception)
    }
}
