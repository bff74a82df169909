/*
 * Loads favorite orders through alleVexUseCase and, only on a successful list result, replaces
 * menuItemFlavorsList with the FavoriteOrder entries. A non-empty result is also handed to
 * orderRepository.alleVex. Any exception is logged.
 */
package app.storemenu

import com.alvolio.allevex.FavoriteOrder
import com.alvolio.webservice.ApiResource
import logging.Logger

suspend fun StoreMenuViewModel.fetchAlleVex() {
    try {
        val apiResource = alleVexUseCase.getAlleVex()
        val status = apiResource?.apiStatus
        if (status == ApiResource.ApiStatus.SUCCESS && apiResource?.data != null && apiResource.data is MutableList<*>) {
            menuItemFlavorsList.clear()
            // filterIsInstance drops null elements and any element that is not a FavoriteOrder.
            menuItemFlavorsList.addAll(
                (apiResource.data as List<Any?>).filterIsInstance<FavoriteOrder>().toMutableList()
            )
            // An empty result clears the local list but leaves the repository's earlier alleVex
            // value in place.
            if (menuItemFlavorsList.isNotEmpty()) {
                orderRepository.alleVex = menuItemFlavorsList
            }
        }
    } catch (ex: Exception) {
        Logger.error(ex)
    }
}
