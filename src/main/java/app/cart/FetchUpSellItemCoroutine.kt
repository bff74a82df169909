/*
 * Requests an upsell item for the current cart lines, store and device. A 200 response goes to
 * handleUpsellResponse. A non-200 or null response is logged as an upsell failure and cart totals
 * are fetched instead.
 */
package app.cart

import com.alvolio.storemenu.upsell.UpsellItemRequest
import com.alvolio.storemenu.upsell.UpsellItemResponse

internal suspend fun CartViewModel.fetchUpSellItem() {
    val state = CartState
    val response = storeMenuRepository.getUpsellItem(
        UpsellItemRequest(
            referenceId = store.locationNumber,
            franchiseId = store.franchiseStoreId,
            upsellWindowSize = deviceHelper.screenWidth,
            cartItemList = state.toItemList(),
            emailAddress = account?.emailAddress,
            deviceUuId = deviceHelper.deviceUuid
        )
    )

    // Only the response handling is guarded; an exception there is logged by class name as an
    // upsell failure, while the repository call above sits outside the try.
    try {
        if (response?.run {
                responseStatus.statusCode == 200
            } == true) {
            handleUpsellResponse(response)
        } else if (response != null) {
            logUpsellFailure(response)
            fetchCartTotalPrices()
        } else {
            fetchCartTotalPrices()
            cartAnalytics.logger.log("API timed out or response was null")
            cartAnalytics.logUpsellFailure()
        }
    } catch (e: Exception) {
        cartAnalytics.logger.log(e.javaClass.simpleName)
        cartAnalytics.logUpsellFailure()
    }
}
