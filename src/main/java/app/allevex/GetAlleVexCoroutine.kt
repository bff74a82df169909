/*
 * Loads the account's favourite orders through the use case and routes the outcome. A non-empty
 * list goes to alleVex, an empty one to emptyFavorites, and an error payload to errorMessage;
 * thrown exceptions are only logged.
 */
package app.allevex

import com.alvolio.allevex.FavoriteOrder
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.ApiResource
import timber.log.Timber

@Suppress("TooGenericExceptionCaught")
internal suspend fun AlleVexViewModel.getAlleVexCoroutine() {
    try {
        val result = alleVexUseCase.getAlleVex()

        // A null result falls to the else branch and posts nothing.
        when (result?.apiStatus) {
            ApiResource.ApiStatus.SUCCESS -> {
                // Data that is not a MutableList is ignored, and elements that are not
                // FavoriteOrder are dropped by filterIsInstance.
                if (result!!.data != null && result.data is MutableList<*>) {
                    val favorites =
                        (result.data as Iterable<*>).filterIsInstance<FavoriteOrder>().toMutableList()
                    // An empty list posts only the empty event, so alleVex keeps its last
                    // value.
                    if (favorites.isEmpty()) {
                        _emptyFavorites.value = ConsumableEvent(true)
                    } else {
                        _alleVex.value = favorites
                    }
                }
            }
            ApiResource.ApiStatus.ERROR -> {
                // On error the payload is cast to String; any other type throws and lands in the
                // catch below.
                _errorMessage.value = result!!.data as String
            }
            else -> {}
        }
    } catch (e: Exception) {
        Timber.w(e)
    }
}
