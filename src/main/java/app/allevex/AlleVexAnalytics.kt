/*
 * Holds a Firebase analytics helper; the class declares no methods.
 */
package app.allevex

import analytics.FirebaseAnalyticsUtil

class AlleVexAnalytics(val firebaseAnalyticsUtil: FirebaseAnalyticsUtil)
