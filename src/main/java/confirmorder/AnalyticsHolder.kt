/*
 * Wraps one analytics utility so callers reach it through a shared field.
 */
package confirmorder

import analytics.FirebaseAnalyticsUtil

class AnalyticsHolder(internal val firebaseAnalyticsUtil: FirebaseAnalyticsUtil)
