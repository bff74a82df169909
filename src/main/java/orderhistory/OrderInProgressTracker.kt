/*
 * Logs a tap event for the order-in-progress view, with the event name chosen by whether the
 * reorder flow is active.
 */
package orderhistory

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.prefs.PreferenceStore
import app.reorder.ReorderManager

class OrderInProgressTracker(
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    analyticParamBuilder: OrderAnalyticsParams,
    val sharedPreferencesHelper: PreferenceStore,
    val reorderHelper: ReorderManager
) {
    fun trackOrderInProgressTap() {
        // A missing flag reads as false, so nothing is logged.
        if (sharedPreferencesHelper.readBoolean("orderInProgressIsVisible", false)) {
            firebaseAnalyticsUtil.logEvent(if (reorderHelper.isReorderFlow) "tap_ORDRIP_Reorder" else "tap_ORDRIP_StartNewOrder")
        }
    }
}
