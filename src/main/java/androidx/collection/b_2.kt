package androidx.collection

import app.config.ErrorLogger
import retrofit2.Response

/**
 * The app's API-call helper (outlined into this package): notes the request URL in the crash log
 * and tells whether the call succeeded.
 */
object b_2 {
    @JvmStatic
    fun f(errorLogger: ErrorLogger, url: String, response: Response<*>): Boolean {
        ErrorLogger.logRequestUrl(url)
        return response.isSuccessful
    }
}
