package confirmorder

import analytics.FirebaseAnalyticsUtil

/**
 * Holds only the FirebaseAnalyticsUtil, visible inside this module.
 */
class AnalyticsHolder(internal val firebaseAnalyticsUtil: FirebaseAnalyticsUtil) {
    /** The same analytics under the name the create-account binding reads. */
    @JvmField
    val tracker: FirebaseAnalyticsUtil = firebaseAnalyticsUtil
}
