/*
 * Asks the use case to remove the item and posts true in removeSuccessData when the returned
 * collection is non-empty, false when it is empty. Exceptions are only logged and post nothing.
 */
package app.account

import logging.Logger
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.MenuItem

@Suppress("TooGenericExceptionCaught")
suspend fun FavoriteItemsViewModel.removeFavoriteItem(item: MenuItem) {
    try {
        val result = favoriteMenuItemsUseCase.removeFavoriteMenuItemFromAccount(item)
        if (result.isNotEmpty()) {
            removeSuccessData.value = ConsumableEvent(true)
        } else {
            removeSuccessData.value = ConsumableEvent(false)
        }
    } catch (e: java.lang.Exception) {
        Logger.logError(e)
    }
}
