/*
 * Extension that loads favorite items through the use case and puts the result into the view
 * model's observable fields. A non-empty list goes to favoriteItems, an empty one fires
 * clearResult, and an error status puts its payload into errorMessage. Exceptions are logged and
 * not rethrown.
 */
package app.account

import logging.Logger
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.ApiResource
import com.alvolio.webservice.json.MenuItem

suspend fun FavoriteItemsViewModel.loadFavoriteItems() {
    try {
        favoriteMenuItemsUseCase.getFavoriteItems()?.let { result ->
            when (result.apiStatus) {
                ApiResource.ApiStatus.SUCCESS -> {
                    if (result.data != null && result.data is MutableList<*>) {
                        // Elements that are not MenuItem are dropped, so a list holding only other
                        // types is treated as empty.
                        val menuItems = (result.data as List<*>).filterIsInstance<MenuItem>().toMutableList()

                        if (menuItems.isEmpty()) {
                            clearResult.value = ConsumableEvent(true)
                        } else {
                            favoriteItems.value = menuItems
                        }
                    }
                }
                ApiResource.ApiStatus.ERROR -> errorMessage.value = result.data as String
                else -> {}
            }
        }
    } catch (e: Exception) {
        Logger.logException(e)
    }
}
