package app.account

import analytics.FirebaseAnalyticsUtil

/**
 * Holds the FirebaseAnalyticsUtil instance and exposes it as a public property.
 */
class AnalyticsHolder(val firebaseAnalyticsUtil: FirebaseAnalyticsUtil) {
    /** The same analytics under the name the account bindings read. */
    @JvmField
    val analytics: FirebaseAnalyticsUtil = firebaseAnalyticsUtil
}
