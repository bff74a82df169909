package app.menu

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.order.OrderRepository
import com.alvolio.data.Store
import com.alvolio.webservice.ResponseStatus
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics of the store menu screens. [params] collects the fields of the next event and is
 * replaced by a fresh instance after each event.
 */
class StoreMenuAnalytics(
    val store: Store,
    val orderTypeHelper: OrderRepository,
    val analyticsLogger: FirebaseAnalytics,
    val firebaseAnalytics: FirebaseAnalyticsUtil,
) {
    var params = OrderAnalyticsParams()

    /**
     * Logs a failed menu request with the server status or the local error message.
     */
    fun reportApiError(status: ResponseStatus? = null, message: String? = null) {
        params.apply {
            storeNum = store.locationNumber.toString()
            apiErrorCode = status?.statusCode?.toString()
            apiStatusDisplay = status?.statusDisplay
            apiMessageCode = status?.messageCode
            androidErrorCode = message
        }
        firebaseAnalytics.logAnalyticEvent("api_GetMenuItems_Failure", params.toBundle())
        params = OrderAnalyticsParams()
    }
}
