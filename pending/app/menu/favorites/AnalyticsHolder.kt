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
)
