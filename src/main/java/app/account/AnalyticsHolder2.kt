package app.account

import analytics.FirebaseAnalyticsUtil

/**
 * Only wraps the analytics helper and holds no other state.
 */
class AnalyticsHolder2(val firebaseAnalyticsUtil: FirebaseAnalyticsUtil) {
    val tracker get() = firebaseAnalyticsUtil
}
