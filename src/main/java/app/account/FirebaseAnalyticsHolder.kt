/*
 * Wraps a FirebaseAnalyticsUtil; analytics returns that same constructor instance.
 */
package app.account

import analytics.FirebaseAnalyticsUtil

class FirebaseAnalyticsHolder(val firebaseAnalyticsUtil: FirebaseAnalyticsUtil) {
    val analytics get() = firebaseAnalyticsUtil
}
