package app.menu.favorites

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams

/**
 * Bundles order analytics parameters with the Firebase logger; the parameter builder can be
 * replaced later.
 */
class AnalyticsHolder(
    var analyticParamBuilder: OrderAnalyticsParams,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
) {
    /** The details screen's name for the logger. */
    val analytics: FirebaseAnalyticsUtil get() = firebaseAnalyticsUtil
}
