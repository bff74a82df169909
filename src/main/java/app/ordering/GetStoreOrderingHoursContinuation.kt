/*
 * Fetches the store's ordering hours through the repository and, on a usable reply, replaces the
 * cached hours, rebuilds the day labels, loads the first day and logs a success analytics event. A
 * null response, a status other than 200, an empty hours list or any thrown exception posts the
 * same error message event and logs a failure instead.
 */
package app.ordering

import analytics.OrderAnalyticsParams
import app.ordering.DateTimePickerViewModel.Companion.buildDayLabels
import app.ordering.DateTimePickerViewModel.Companion.buildOrderingHoursRequest
import com.alvolio.R
import com.alvolio.util.ConsumableEvent
import logging.Logger
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun DateTimePickerViewModel.getStoreOrderingHoursContinuation() {
    try {
        val request = buildOrderingHoursRequest()
        val response = orderRepository.getStoreOrderingHours(request)
        if (response == null) {
            messageEventsData.value =
                ConsumableEvent(resourceUtil.getContextString(R.string.error_processing_request_android))
            logStoreHoursFailure(error = "API timed out or response was null")
            return
        }
        // Both checks must pass: a 200 whose hours list is empty still takes the error branch.
        if (response.responseStatus.statusCode == 200 && response.storeOrderingHours.isNotEmpty()) {
            // Clearing first makes the new hours replace the old list rather than add to it.
            orderingHours.clear()
            orderingHours.addAll(response.storeOrderingHours)
            buildDayLabels()
            // Index 0 picks the first day, after the labels have been rebuilt from the new hours.
            loadHoursForDay(0)
            paramBuilder.setStoreNum(store.locationNumber.toString())
            paramBuilder.setIsCloudStore(store.isCloudStore())
            firebaseAnalyticsUtil.logAnalyticEvent(
                "api_StoreOrderingHours_Success",
                paramBuilder.toBundle(),
            )
            // A fresh builder keeps these store parameters out of the next event.
            paramBuilder = OrderAnalyticsParams()
        } else {
            messageEventsData.value =
                ConsumableEvent(resourceUtil.getContextString(R.string.error_processing_request_android))
            logStoreHoursFailure(response.responseStatus)
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not caught by the general handler below and
        // reported as a failure.
        throw e
    } catch (e: Exception) {
        messageEventsData.value =
            ConsumableEvent(resourceUtil.getContextString(R.string.error_processing_request_android))
        Logger.logError(e)
        logStoreHoursFailure(error = e.javaClass.simpleName)
    }
}
