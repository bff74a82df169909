package delivery

import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import com.alvolio.data.Store
import com.alvolio.webservice.ResponseStatus

class AnalyticsTracker(
    var analyticsParamBuilder: OrderAnalyticsParams,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val store: Store,
) {
    var tracked = false

    /** The manual address form's name for the analytics helper. */
    val analytics get() = firebaseAnalyticsUtil

    fun trackFindDeliveryStoreFailure(
        errorStatus: ResponseStatus? = null,
        exception: String? = null,
    ) {
        // the failure event carries the API status if there is one, else the exception
        val params = OrderAnalyticsParams()
        if (errorStatus != null) {
            params.apiErrorCode = errorStatus.statusCode.toString()
            params.apiStatusDisplay = errorStatus.statusDisplay
            params.apiMessageCode = errorStatus.messageCode
        } else if (!exception.isNullOrEmpty()) {
            params.androidErrorCode = exception
        }
        // This builds its own params object and never reads analyticsParamBuilder, so that
        // builder's fields stay out of this event and are not cleared.
        firebaseAnalyticsUtil.logAnalyticEvent(
            "api_FindDeliveryStore_Failure",
            params.toBundle(),
        )
    }

    fun trackCanStoreDeliverFailure() {
        firebaseAnalyticsUtil.logAnalyticEvent(
            "api_CanStoreDeliver_Failure",
            analyticsParamBuilder.toBundle(),
        )
        // Reset after logging so fields from this event never carry into the next one.
        analyticsParamBuilder = OrderAnalyticsParams()
    }

    fun trackAddressDifference(differenceMessage: String?) {
        // The message is written into the shared builder and logged, then the builder is replaced
        // with a fresh one.
        analyticsParamBuilder.apply {
            selectedDeliveryAddress = differenceMessage
        }.also {
            firebaseAnalyticsUtil.logAnalyticEvent(
                "show_DLVTIM_AddressDifference",
                it.toBundle(),
            )
            analyticsParamBuilder = OrderAnalyticsParams()
        }
    }

    /** The delivery check's name for the builder its failure event is logged from. */
    val failureParams get() = analyticsParamBuilder

    /** The entry screen's names for the analytics helper and the shared params builder. */
    val tracker get() = firebaseAnalyticsUtil
    var eventParams: OrderAnalyticsParams
        get() = analyticsParamBuilder
        set(value) {
            analyticsParamBuilder = value
        }

    /** The manual address entry screen was shown. */
    fun trackDeliveryManualEntryScreenViewed() = firebaseAnalyticsUtil.logScreen("SCR_MANADR")

    /** The postal code prompt's name for the analytics helper. */
    val analyticsUtil get() = firebaseAnalyticsUtil
}
