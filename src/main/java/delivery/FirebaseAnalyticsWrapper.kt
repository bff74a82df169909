/*
 * Holds a FirebaseAnalyticsUtil and returns the same instance through analytics.
 */
package delivery

import analytics.FirebaseAnalyticsUtil

class FirebaseAnalyticsWrapper(
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
) {
    val analytics get() = firebaseAnalyticsUtil
}
