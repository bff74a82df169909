/*
 * Loads order tracking data for the view model it wraps and routes the outcome into that view
 * model's state. run reads uniqueOrderNumber, deviceUUId and the account email from the view model
 * and passes them to its repository. It then either publishes the response to orderTrackerData or
 * reports the failure through the view model's error and analytics helpers.
 */
package app.order2

import android.os.Bundle
import app.ui.helpers.toStringOrEmpty
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class FetchDataCoroutine(private val viewModel: OrderTrackerViewModel) {
    private val orderTrackerTag = "OrderTracker"

    /**
     * Any outcome other than status 200 shows the generic error and logs failure analytics.
     * Exceptions other than a cancellation end here and are never rethrown.
     */
    suspend fun run() {
        try {
            with(viewModel) {
                val orderTrackerResponse =
                    orderTrackerRepository.getOrderTrackerInfo(uniqueOrderNumber, deviceUUId, accountUtil.account?.emailAddress.toStringOrEmpty())
                // A null response comes from the repository when the request timed out or failed
                // without a usable error body, so it is reported with a fixed message instead of a
                // status.
                if (orderTrackerResponse != null) {
                    if (orderTrackerResponse.responseStatus.statusCode == 200) {
                        analyticsUtil.logAnalyticEvent("api_OrderTracker_Success", Bundle())
                        orderTrackerData.value = orderTrackerResponse
                    } else {
                        showGenericError()
                        logFailureAnalytics(orderTrackerResponse.responseStatus)
                    }
                } else {
                    showGenericError()
                    logFailureAnalytics(message = "API timed out or response was null")
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates; otherwise the generic Exception catch
            // below would swallow it and show an error for a cancelled load.
            throw e
        } catch (e: Exception) {
            with(viewModel) {
                showGenericError()
                e.message?.let {
                    Timber.tag(orderTrackerTag).e(it)
                    crashlyticsWrapper.logMessage(it)
                }
                // Only the exception's class name reaches analytics, for example IOException,
                // while the message goes to the logs above.
                logFailureAnalytics(message = e.javaClass.simpleName)
            }
        }
    }
}
