package android.support.v4.media

import analytics.FirebaseAnalyticsUtil
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's tap-event helper (outlined into this package): logs the named event, such as a button
 * tap, to analytics.
 */
object b_2 {
    @JvmStatic
    fun d(analytics: FirebaseAnalyticsUtil, event: String) = analytics.logEvent(event)

    @JvmStatic
    fun d(analytics: FirebaseAnalytics, event: String) = analytics.logEvent(event, null)
}
