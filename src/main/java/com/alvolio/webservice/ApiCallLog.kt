package com.alvolio.webservice

import app.config.ErrorLogger
import com.alvolio.util.AppLogger
import com.google.gson.Gson
import retrofit2.Response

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
}
