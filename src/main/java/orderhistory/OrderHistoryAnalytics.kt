/*
 * Reports a failed order history request to analytics by filling a shared parameter builder from
 * the response status and logging it as a single named event.
 */
package orderhistory

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import com.alvolio.webservice.ResponseStatus

class OrderHistoryAnalytics(
    private val analyticParamBuilder: OrderAnalyticsParams,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil
) {

    /**
     * Each call overwrites all four builder fields, so nothing carries over from an earlier call.
     * With no status, only androidErrorCode can be non-null and the three API fields are sent as
     * null.
     */
    fun logGetOrderHistoryFailure(status: ResponseStatus? = null, androidErrorCode: String? = null) {
        analyticParamBuilder.apiErrorCode = status?.statusCode?.toString()
        analyticParamBuilder.apiStatusDisplay = status?.statusDisplay
        analyticParamBuilder.androidErrorCode = androidErrorCode
        analyticParamBuilder.apiMessageCode = status?.messageCode
        val params = analyticParamBuilder.toBundle()
        firebaseAnalyticsUtil.logAnalyticEvent("api_GetOrderHistory_Failure", params)
    }
}
