package android.support.v4.media

import com.alvolio.webservice.ApiCallManager

/** An API call that ran out of time: logged and recorded, the caller then gives null. */
object e {
    @JvmStatic
    fun i(throwable: Throwable, apiCallManager: ApiCallManager, exception: Exception) {
        d.f(throwable, apiCallManager, exception)
    }
}
