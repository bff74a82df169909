package android.support.v4.media

import analytics.FirebaseAnalyticsUtil

/** Logs a tap or screen event that carries only the common analytics parameters. */
object b_2 {
    @JvmStatic
    fun d(analytics: FirebaseAnalyticsUtil, eventName: String) {
        analytics.logEvent(eventName)
    }
}
