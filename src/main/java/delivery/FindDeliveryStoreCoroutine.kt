/*
 * Looks up the store that delivers to the entry screen's address. A 200 status passes the response
 * to handleStoreInfoResult. Another status is published as a consumable event, clears the coupon's
 * delivery address and is tracked. A null response, or any exception other than cancellation, is
 * only tracked.
 */
package delivery

import com.alvolio.delivery.DeliveryAddressEntryViewModel
import com.alvolio.util.ConsumableEvent
import kotlin.coroutines.cancellation.CancellationException

suspend fun DeliveryAddressEntryViewModel.findDeliveryStoreCoroutine() {
    try {
        // A null deliveryAddress throws here and ends in the generic exception branch, where it is
        // tracked by its class name.
        val response = deliveryRepository.getFindDeliveryStore(
            FindDeliveryStoreRequest(
                deliveryAddress = deliveryAddress!!,
                emailAddress = account?.emailAddress,
                password = account?.password,
                deviceId = deviceUUId
            )
        )
        if (response != null) {
            if (response.responseStatus.statusCode == 200) {
                DeliveryAddressEntryViewModel.handleStoreInfoResult(this, response)
            } else {
                responseStatusData.value = ConsumableEvent(response.responseStatus)
                orderRepository.couponInfo?.deliveryAddress = null
                deliveryAnalytics.trackFindDeliveryStoreFailure(response.responseStatus)
            }
        } else {
            deliveryAnalytics.trackFindDeliveryStoreFailure(exception = "API timed out or response was null")
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        deliveryAnalytics.trackFindDeliveryStoreFailure(exception = e.javaClass.simpleName)
    }
}
