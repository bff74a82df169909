package app.reorder

import com.alvolio.webservice.json.PreviousOrderRequest
import logging.Logger

/**
 * Loads the signed-in user's last order at the chosen store. Without one, the screen goes on to the
 * menu as if the user had said no.
 */
suspend fun CartViewModel.getPreviousOrders() {
    try {
        val account = accountUtil.account
        val response = storeMenuRepository.getPreviousOrder(
            PreviousOrderRequest(
                emailAddress = account?.emailAddress,
                password = account?.password,
                uniqueOrderNumber = null,
                locationNumber = store.locationNumber,
                serviceMethod = null,
                deviceId = deviceUUId,
            ),
        )
        if (response != null && response.responseStatus.statusCode == 200 && response.previousOrderItems.isNotEmpty()) {
            showPreviousOrder(response.previousOrderItems)
        } else {
            actionEvent.value = com.alvolio.util.ConsumableEvent(ReorderAction.NoThanks)
        }
    } catch (e: Exception) {
        Logger.error(e)
        actionEvent.value = com.alvolio.util.ConsumableEvent(ReorderAction.NoThanks)
    }
}
