package app.account

import analytics.FirebaseAnalyticsUtil

/**
 * Holds the FirebaseAnalyticsUtil instance and exposes it as a public property.
 */
class AnalyticsHolder(val firebaseAnalyticsUtil: FirebaseAnalyticsUtil)
