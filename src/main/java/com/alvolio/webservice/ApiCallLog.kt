package com.alvolio.webservice

import app.config.ErrorLogger
import com.alvolio.util.AppLogger
import com.google.gson.Gson
import retrofit2.Response
import timber.log.Timber

/**
 * The app's API-call logging steps: what a call's outcome writes to the log and the crash log.
 */
object ApiCallLog {
    /** The body of a successful call, logged. */
    @JvmStatic
    fun <T> loggedBody(response: Response<T>, gson: Gson, errorLogger: ErrorLogger): T? {
        val body = response.body()
        AppLogger.logResponse(gson.toJson(body))
        return body
    }

    /** An API call's App Check (Firebase) failure: recorded, then the given message shown for the given duration. */
    @JvmStatic
    fun recordAndShowError(apiCallManager: ApiCallManager, exception: Exception, messageId: Int, duration: Int) {
        apiCallManager.crashlyticsWrapper.logNonFatalException(exception)
        apiCallManager.showError(messageId, duration)
    }

    /** An API call's failure, a timeout or one about to be rethrown: logged and recorded. */
    @JvmStatic
    fun logAndRecord(throwable: Throwable, apiCallManager: ApiCallManager, exception: Exception) {
        Timber.w(throwable)
        apiCallManager.crashlyticsWrapper.logNonFatalException(exception)
    }
}
