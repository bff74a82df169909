package analytics

import app.cart.CartState
import app.order.OrderRepository
import com.alvolio.data.Store
import com.alvolio.webservice.ResponseStatus

class OrderFailureAnalytics constructor(
    private var analyticParamBuilder: OrderAnalyticsParams,
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val cart: CartState,
    val orderRepository: OrderRepository,
    val store: Store
) {
    fun reportFailure(
        serviceResult: ResponseStatus? = null,
        androidErrorCode: String? = null
    ) {
        val pickupAnalyticEvent = "api_GCTP_Pickup_Failure"
        val deliveryAnalyticEvent = "api_GCTP_Delivery_Failure"
        // Delivery is the default. Only a pickup order switches to the pickup event.
        var analyticEvent = deliveryAnalyticEvent
        if (orderRepository.isPickup()) {
            analyticEvent = pickupAnalyticEvent
        }
        analyticParamBuilder.setStoreNum(store.locationNumber.toString())
        analyticParamBuilder.setIsCloudStore(store.isCloudStore())

        // A null result leaves the API error fields unset.
        serviceResult?.let { status ->
            analyticParamBuilder.apiErrorCode = status.statusCode.toString()
            analyticParamBuilder.setApiStatusDisplay(status.statusDisplay)
            analyticParamBuilder.apiMessageCode = status.messageCode
        }

        // An empty string is treated the same as null and not recorded.
        if (!androidErrorCode.isNullOrEmpty()) {
            analyticParamBuilder.setAndroidErrorCode(androidErrorCode)
        }

        val bundle = analyticParamBuilder.toBundle()
        // Log the event, then start over with a fresh parameter builder
        firebaseAnalyticsUtil.logAnalyticEvent(analyticEvent, bundle)
        // Replaced with a fresh instance, so values from this failure cannot leak into the next
        // report.
        analyticParamBuilder = OrderAnalyticsParams()
    }

    // The parameter builder and the event logger under the names that the cart pricing use case
    // reads; it logs its success event through them and puts the fresh builder back.
    var eventParams: OrderAnalyticsParams
        get() = analyticParamBuilder
        set(value) { analyticParamBuilder = value }
    val tracker: FirebaseAnalyticsUtil get() = firebaseAnalyticsUtil
}
