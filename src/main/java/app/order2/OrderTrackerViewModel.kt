/*
 * Holds the order tracker screen's state and the helpers that FetchDataCoroutine drives. The
 * caller sets uniqueOrderNumber, a successful fetch writes into orderTrackerData, and failures go
 * through showGenericError and logFailureAnalytics. The screen observes the LiveData views, and
 * each getter returns the same mutable instance typed as LiveData, so outside code cannot set
 * values through it.
 */
package app.order2

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.base.DataLoadViewModel
import app.config.ErrorLogger
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.remoteconfig.RemoteConfigHelper
import errors.ErrorMessageData
import com.alvolio.R
import com.alvolio.ordertracker.OrderTrackerResponse
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.ResponseStatus

class OrderTrackerViewModel(
    val accountUtil: AccountManager,
    val resourceUtil: ResourceUtil,
    val analyticsUtil: FirebaseAnalyticsUtil,
    val crashlyticsWrapper: ErrorLogger,
    val orderTrackerRepository: OrderTrackerRepository,
    var analyticParamBuilder: OrderAnalyticsParams,
    deviceHelper: DeviceInfoProvider,
    dispatcherProvider: CoroutinesDispatcherProvider,
    firebaseRemoteConfigHelper: RemoteConfigHelper,
) : DataLoadViewModel(dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper) {

    /**
     * Must be assigned before a fetch reads it, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uniqueOrderNumber: String
    val orderTrackerData = MutableLiveData<OrderTrackerResponse>()
    val orderTrackerDataExposed: LiveData<OrderTrackerResponse>
        get() = orderTrackerData

    private val errorEvent = MutableLiveData<ConsumableEvent<ErrorMessageData>>()
    val errorEventExposed: LiveData<ConsumableEvent<ErrorMessageData>>
        get() = errorEvent

    val loadingState = ObservableBoolean()

    fun showGenericError() {
        // The strings are resolved through resourceUtil at call time, so each posted error carries
        // the current localized header, message and go-back text.
        errorEvent.value = ConsumableEvent(
            ErrorMessageData(
                resourceUtil.getContextString(R.string.generic_error_header_whoops),
                resourceUtil.getContextString(R.string.error_processing_request_android),
                resourceUtil.getContextString(R.string.generic_go_back_error),
            ),
        )
    }

    /**
     * Every field is assigned on each call, so the argument left out clears its fields. For
     * example, a null response sets apiErrorCode, apiStatusDisplay and apiMessageCode to null and
     * androidErrorCode to "API timed out or response was null".
     */
    fun logFailureAnalytics(status: ResponseStatus? = null, message: String? = null) {
        analyticParamBuilder.apply {
            apiErrorCode = status?.statusCode?.toString()
            apiStatusDisplay = status?.statusDisplay
            apiMessageCode = status?.messageCode
            androidErrorCode = message
        }

        val bundle = analyticParamBuilder.toBundle()
        // The builder is replaced by whatever logEvent returns, so later calls use that object
        // instead of the injected one.
        analyticParamBuilder = analyticsUtil.logEvent("api_OrderTracker_Failure", bundle)
    }
}
