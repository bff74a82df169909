/*
 * Keeps the analytics utility it is given as a public read-only property.
 */
package confirmorder

import analytics.FirebaseAnalyticsUtil

class AnalyticsTracker(val analyticsUtil: FirebaseAnalyticsUtil)
