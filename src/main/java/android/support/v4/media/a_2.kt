package android.support.v4.media

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import android.os.Bundle

/**
 * The app's event helper (outlined into this package): logs the event with its parameters and
 * hands back a fresh parameter builder for the next event.
 */
object a_2 {
    @JvmStatic
    fun e(analytics: FirebaseAnalyticsUtil, event: String, params: Bundle?, flags: Int): OrderAnalyticsParams {
        analytics.logAnalyticEvent(event, params)
        return OrderAnalyticsParams()
    }
}

/** The same event helper under its other outlined name. */
object a {
    @JvmStatic
    fun e(analytics: FirebaseAnalyticsUtil, event: String, params: Bundle?, flags: Int): OrderAnalyticsParams =
        a_2.e(analytics, event, params, flags)
}
