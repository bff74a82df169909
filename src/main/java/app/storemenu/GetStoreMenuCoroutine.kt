/*
 * Requests the store's menu items and branches on the outcome. A 200 response goes to
 * processMenuResponse and is logged as a success event. A null response or any other status clears
 * menuTypesLiveData and reports an API error. A thrown exception is logged and reported.
 */
package app.storemenu

import analytics.OrderAnalyticsParams
import logging.Logger
import kotlin.coroutines.cancellation.CancellationException

suspend fun StoreMenuViewModel.getStoreMenu() {
    try {
        val locationNumber = store.locationNumber
        val account = accountUtil.account
        // The account id is sent only while the remote flag isAccountIdEnabled is true. Otherwise
        // it is null.
        val userAccountId =
            account
                .takeIf { firebaseRemoteConfigHelper.isAccountIdEnabled() }
                ?.aId

        val response = storeMenuRepository.getStoreMenuItems(
            storeId = locationNumber,
            previousOrderAccountId = userAccountId,
            upsellSessionId = null
        )
        if (response == null) {
            storeMenuAnalytics.run {
                menuTypesLiveData.value = null
                reportApiError(message = "API timed out or response was null")
            }
        } else if (response.responseStatus.statusCode == 200) {
            processMenuResponse(response)
            // The shared params object is filled with store values and logged as a bundle. It is
            // then replaced by a fresh OrderAnalyticsParams, so the next event does not reuse
            // these values.
            val params = storeMenuAnalytics.params
            params.isCloudStore = storeMenuAnalytics.store.isCloudStore().toString()
            params.storeNum = storeMenuAnalytics.store.locationNumber.toString()
            val bundle = params.toBundle()
            storeMenuAnalytics.analyticsLogger.logEvent("api_GetMenuItems_Success", bundle)
            storeMenuAnalytics.params = OrderAnalyticsParams()
        } else {
            storeMenuAnalytics.run {
                menuTypesLiveData.value = null
                reportApiError(response.responseStatus)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (ex: Exception) {
        // This path reports the error but does not touch menuTypesLiveData, unlike the null and
        // non-200 paths.
        ex.printStackTrace()
        Logger.error(ex.localizedMessage)
        storeMenuAnalytics.reportApiError(
            message = ex.localizedMessage
        )
    }
}
