package com.cardinalcommerce.a

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import android.os.Bundle

/**
 * Logs an event with the parameters gathered for it and hands back an empty parameter set for the
 * next event.
 */
object b1_2 {
    @JvmStatic
    fun g(analytics: FirebaseAnalyticsUtil, eventName: String, params: Bundle?, flags: Int): OrderAnalyticsParams {
        analytics.logAnalyticEvent(eventName, params)
        return OrderAnalyticsParams()
    }
}
