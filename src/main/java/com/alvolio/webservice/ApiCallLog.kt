package com.alvolio.webservice

import app.config.ErrorLogger
import com.alvolio.util.AppLogger
import com.google.gson.Gson
import retrofit2.Response
import timber.log.Timber

/**
 * The steps the app's API calls share: noting the request, the outcome and failures in the log and
 * the crash log, and showing an error.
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

    /** Notes a non-success status in the crash log. */
    @JvmStatic
    fun logFailedStatus(status: ResponseStatus?, errorLogger: ErrorLogger) {
        errorLogger.logMessage("Status ${status?.statusCode} ${status?.messageCode} ${status?.statusDisplay}")
    }

    /** Notes a failed call's message in the crash log; a null message is dropped. */
    @JvmStatic
    fun logFailureMessage(apiCallManager: ApiCallManager, message: String?) {
        apiCallManager.crashlyticsWrapper.logMessage(message)
    }

    /** Notes the request URL in the crash log and tells whether the call succeeded. */
    @JvmStatic
    fun logRequestUrlAndCheckSuccess(errorLogger: ErrorLogger, url: String, response: Response<*>): Boolean {
        ErrorLogger.logRequestUrl(url)
        return response.isSuccessful
    }
}
