package app.account

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams

/**
 * Holds the FirebaseAnalyticsUtil instance and exposes it as a public property.
 */
class AnalyticsHolder(val firebaseAnalyticsUtil: FirebaseAnalyticsUtil) {
    /** The same analytics under the name the account bindings read. */
    @JvmField
    val analytics: FirebaseAnalyticsUtil = firebaseAnalyticsUtil

    /** The parameters of the next item event; the item details binding fills and renews it. */
    var analyticParamBuilder = OrderAnalyticsParams()
}
