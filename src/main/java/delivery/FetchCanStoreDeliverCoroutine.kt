/*
 * Asks the delivery backend whether the current store can deliver to the chosen address, and hands
 * the answer to onCanStoreDeliverResponse. The request gathers account credentials, device id, the
 * store location number and, when one is scheduled, the order time as text. A wrapper class
 * exposes the same check as a parameterless suspend function.
 */
package delivery

import com.alvolio.R
import com.alvolio.delivery.DeliveryViewModel
import com.alvolio.delivery.DeliveryEvent
import com.alvolio.util.ConsumableEvent
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any exception but a cancellation, including one thrown from onCanStoreDeliverResponse, resets
 * the details screen and shows the generic error text.
 */
internal suspend fun DeliveryViewModel.fetchCanStoreDeliverCoroutine() {
    try {
        val account = deliveryRequestHelper.accountUtil.account
        val deviceId = deliveryRequestHelper.deviceHelper.getDeviceId()
        val locationNumber = deliveryRequestHelper.store.locationNumber
        // Null when no time is scheduled, so the request then carries no scheduled time.
        val scheduledDateTime = deliveryRequestHelper.orderRepository.scheduledDateTime?.toString()
        deliveryRepository.canStoreDeliver(
            CanStoreDeliverRequest(
                deliveryAddress,
                scheduledDateTime,
                locationNumber,
                account?.emailAddress,
                account?.password,
                deviceId
            )
        )
            .also { response ->
                onCanStoreDeliverResponse(response)
            }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not reported as a failed request.
        throw e
    } catch (e: Exception) {
        with(resourceUtil.getString(R.string.error_processing_request_android)) {
            mutableDeliveryEvents.value = ConsumableEvent(DeliveryEvent.ResetDeliveryAddressDetails)
            mutableAddressText.value = this
        }
        // Analytics records only the exception's class name as the failure reason.
        deliveryAnalytics.failureParams.setReason(e.javaClass.simpleName)
        deliveryAnalytics.trackCanStoreDeliverFailure()
    }
}

/** The delivery check as the delivery-time form hands it to launchDataLoad. */
class FetchCanStoreDeliverCoroutine(
    private val viewModel: DeliveryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.fetchCanStoreDeliverCoroutine()
}
