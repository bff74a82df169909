/*
 * Fills the cart from a chosen favourite. It clears the pending selection key, fetches the order's
 * items by uniqueOrderNumber, adds them through addItemsToCart, then checks counts with
 * validateCartItemCount.
 */
package app.allevex

import com.alvolio.allevex.FavoriteOrder
import com.alvolio.util.ConsumableEvent
import timber.log.Timber

@Suppress("TooGenericExceptionCaught")
internal suspend fun AlleVexViewModel.updateCartCoroutine(favoriteOrder: FavoriteOrder) {
    try {
        // Cleared before the fetch, so the key is gone even if the fetch throws.
        sharedPreferencesHelper.remove2("PREF_SELECTED_FAVORITE_ORDER")

        val previousOrderItems =
            alleVexUseCase.getFavoriteOrderItems(favoriteOrder.uniqueOrderNumber)
        // An empty fetch skips both cart events, but validation still runs and posts
        // FavoriteOrderUnavailableEvent when the favourite has items.
        if (previousOrderItems.isNotEmpty()) {
            addItemsToCart(previousOrderItems)
            _cartUpdated.value = ConsumableEvent(true)
            _cartMessage.value = ConsumableEvent(true)
        }

        validateCartItemCount(previousOrderItems, favoriteOrder)
    } catch (e: Exception) {
        Timber.tag("FavOrder").e(e)
    }
}
