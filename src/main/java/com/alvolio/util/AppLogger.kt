package com.alvolio.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

object AppLogger {

    /**
     * A null response is still logged, as "Null Response".
     */
    @JvmStatic
    fun logResponse(response: String?) {
        FirebaseCrashlytics.getInstance().log(response ?: "Null Response")
    }

    /**
     * Null is ignored.
     */
    @JvmStatic
    fun logException(e: Throwable?) {
        e?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }

    @JvmStatic
    fun recordException(e: Throwable?) = logException(e)

    @JvmStatic
    fun logMessage(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    /**
     * A null screenName is written as "I/ScreenNamenull".
     */
    @JvmStatic
    fun logScreenName(screenName: String?) {
        FirebaseCrashlytics.getInstance().log("I/ScreenName$screenName")
    }

    /** logScreenName under the name the store menu screen calls. */
    @JvmStatic
    fun logScreen(screenName: String?) = logScreenName(screenName)

    /** logScreenName under the name the builder calls. */
    @JvmStatic
    fun log(screenName: String?) = logScreenName(screenName)
}
