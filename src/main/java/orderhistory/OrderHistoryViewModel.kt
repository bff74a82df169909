package orderhistory

import timber.log.Timber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import analytics.FirebaseAnalyticsUtil
import app.base.DataLoadViewModel
import app.config.ErrorLogger
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.util.AccountManager
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.OrderHistory
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads order history for the current account; each call sets at most one of the order-history,
 * not-found or error-message LiveData.
 */
class OrderHistoryViewModel(
    private val orderHistoryRepository: OrderHistoryRepository,
    val accountUtil: AccountManager,
    @JvmField val resourceUtil: ResourceUtil,
    val appLogger: ErrorLogger,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    private val orderHistoryAnalytics: OrderHistoryAnalytics,
    dispatcherProvider: CoroutinesDispatcherProvider,
    deviceHelper: DeviceInfoProvider,
    val remoteConfigHelper: RemoteConfigHelper
) : DataLoadViewModel(dispatcherProvider, deviceHelper, remoteConfigHelper) {
    companion object {
        /**
         * TAG takes the fragment's simple name, not this view model's.
         */
        @JvmField
        val TAG: String = OrderHistoryFragment::class.java.simpleName
    }
    /**
     * Must be assigned before getOrderHistory runs; otherwise the access throws, and the catch
     * below only logs it.
     */
    lateinit var orderStatusGroups: ArrayList<com.alvolio.webservice.json.OrderStatusGroup>

    var account: Account? = null
    val orderHistoryLiveData = MutableLiveData<OrderHistory>()
    val showProgressLiveData = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = showProgressLiveData
    val errorMessageLiveData = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorMessageLiveData
    val showNotFoundLiveData = MutableLiveData<Boolean>()
    val showNotFound: LiveData<Boolean> = showNotFoundLiveData
    /** The empty list's start-order button posts true here. */
    @JvmField
    val startOrderEvent = MutableLiveData<Boolean>()
    /** Each tap as one event, so a view built again does not start the order flow again. */
    val startOrderEvents: LiveData<ConsumableEvent<Boolean>> = startOrderEvent.map { ConsumableEvent(it) }

    suspend fun getOrderHistory() {
        try {
            // A null account still sends a request, with both credentials passed through
            // toStringOrEmpty.
            val orderHistoryDetailsRequest = OrderHistoryDetailsRequest(
                account?.emailAddress.toStringOrEmpty(),
                account?.password.toStringOrEmpty(),
                orderStatusGroups,
                deviceUUId
            )

            val orderHistoryResponse = orderHistoryRepository.getOrderHistory(orderHistoryDetailsRequest)

            // A null response is logged to analytics only; no LiveData changes, so the screen
            // shows no error.
            if (orderHistoryResponse == null) {
                orderHistoryAnalytics.logGetOrderHistoryFailure(androidErrorCode = "API timed out or response was null")
            } else {
                // A missing status is treated as 500, which falls into the error branch.
                val statusCode = orderHistoryResponse.responseStatus?.statusCode ?: 500
                when (statusCode) {
                    200 -> {
                        orderHistoryAnalytics.firebaseAnalyticsUtil.logEvent("api_GetOrderHistory_Success")
                        // Setting value requires the main thread, so this must resume on the main
                        // dispatcher.
                        orderHistoryLiveData.value = OrderHistory(orderHistoryResponse)
                    }
                    // 404 is not logged as a failure; it shows the not-found state instead of an
                    // error.
                    404 -> showNotFoundLiveData.value = true
                    else -> {
                        orderHistoryAnalytics.logGetOrderHistoryFailure(orderHistoryResponse.responseStatus)
                        errorMessageLiveData.value = orderHistoryResponse.responseStatus?.statusDisplay
                            ?: resourceUtil.getContextString(R.string.error_processing_request_android)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception is reported and logged by class name only; the UI receives no
            // error.
            Timber.w(e)
            orderHistoryAnalytics.logGetOrderHistoryFailure(androidErrorCode = e.javaClass.simpleName)
        }
    }

    /**
     * Starts a history load under the throbber. The shown history is marked LOADING while it runs;
     * when no new history arrives (an error, not-found, a failure or a timeout), it is handed back
     * marked ERROR, so the rows shown before stay.
     */
    fun fetchOrderHistoryData() {
        val shownGroups = orderHistoryLiveData.value?.orderGroups
        val loading = OrderHistory(shownGroups).apply { status = OrderResource.Status.LOADING }
        orderHistoryLiveData.value = loading
        launchDataLoad {
            try {
                getOrderHistory()
            } finally {
                if (orderHistoryLiveData.value === loading) {
                    orderHistoryLiveData.value = OrderHistory(shownGroups).apply { status = OrderResource.Status.ERROR }
                }
            }
        }
    }

    /** The colour the order-history page's theme gives the toolbar, read by its caller through getString. */
    fun getCustomPageThemeToolbarColor(): Int = R.color.lce_orange
}
