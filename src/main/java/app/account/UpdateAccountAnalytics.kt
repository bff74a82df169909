/*
 * Wraps a FirebaseAnalyticsUtil and returns that same instance as tracker.
 */
package app.account

import analytics.FirebaseAnalyticsUtil

class UpdateAccountAnalytics(val firebaseAnalyticsUtil: FirebaseAnalyticsUtil) {
    val tracker get() = firebaseAnalyticsUtil
}
