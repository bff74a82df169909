/*
 * Removes one favourite from the account and, on success, posts FavoriteOrderRemoved with the
 * caller's list position so the view can drop that row. Errors go to errorMessage, and thrown
 * exceptions are only logged.
 */
package app.allevex

import com.alvolio.allevex.FavoriteOrder
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.ApiResource
import timber.log.Timber

@Suppress("TooGenericExceptionCaught")
internal suspend fun AlleVexViewModel.removeFavoriteOrderCoroutine(
    favoriteOrder: FavoriteOrder,
    position: Int,
) {
    try {
        val result = alleVexUseCase.removeFavoriteOrderFromAccount(favoriteOrder)
        // A null result posts nothing.
        when (result?.apiStatus) {
            ApiResource.ApiStatus.SUCCESS -> {
                _removeResult.value = ConsumableEvent(AlleVexEvent.FavoriteOrderRemoved(position))
            }
            ApiResource.ApiStatus.ERROR -> {
                _errorMessage.value = result!!.data as String
            }
            else -> {}
        }
    } catch (e: Exception) {
        Timber.w(e)
    }
}
