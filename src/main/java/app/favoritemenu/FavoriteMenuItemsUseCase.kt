/*
 * Handles the account's favorite menu items: it adds and removes single favorites, fetches the
 * full list, and reports each outcome to analytics. Add and remove build a request from the
 * account's email and password (empty strings when there is no account) plus the device id. They
 * run the repository call on the IO dispatcher and, on status 200, change the passed item's
 * favorite fields and the cart. getFavoriteItems sends its result through mapFavoriteItemsResponse
 * or mapFavoriteItemsError. Every method rethrows CancellationException and turns any other
 * exception into a tracked failure.
 */
package app.favoritemenu

import android.os.Bundle
import app.account.FavoriteItemsAnalytics
import analytics.OrderAnalyticsParams as AnalyticsParamBuilder
import app.cart.CartState
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.ui.helpers.toStringOrEmpty
import com.alvolio.common.favoritemenu.AddFavoriteItemsRequest
import com.alvolio.util.AccountManager
import com.alvolio.webservice.ApiResource
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.RemoveFavoriteItemsRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber

class FavoriteMenuItemsUseCase(
    private val cart: CartState,
    private val accountUtil: AccountManager,
    private val deviceHelper: DeviceInfoProvider,
    private val favoriteItemsAnalytics: FavoriteItemsAnalytics,
    private val favoriteMenuItemsRepository: FavoriteMenuItemsRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) {

    /**
     * Returns a list holding only the updated item when the server answers 200; a null response,
     * another status or an exception tracks a failure and returns an empty list.
     */
    suspend fun addFavoriteMenuItemToAccount(item: MenuItem): List<MenuItem> {
        val updatedFavoriteMenuItems = ArrayList<MenuItem>()
        val favoriteMenuItems = listOf(item)
        val account = accountUtil.account
        val addFavoriteItemsRequest = AddFavoriteItemsRequest(
            account?.emailAddress.toStringOrEmpty(),
            account?.password.toStringOrEmpty(),
            favoriteMenuItems,
            deviceHelper.deviceUuid
        )
        // If item is in cart, update favorite item data in cart
        val isFavoriteInCart = cart.containsItem(item)

        try {
            // The repository call and the item and cart updates all run on the IO dispatcher, and
            // the caller suspends until they finish.
            withContext(dispatcherProvider.io) {
                val response = favoriteMenuItemsRepository.addFavoriteItems(addFavoriteItemsRequest)

                if (response != null) {
                    if (response.responseStatus.statusCode == 200) {
                        item.isFavorite = true
                        // Takes the favorite id from the first returned item; if the server
                        // returns no items this throws, the catch below reports it by exception
                        // class name, and the method returns an empty list.
                        item.favoriteId = response.menuItems[0].favoriteId
                        updatedFavoriteMenuItems.add(item)
                        val itemId = item.itemId.toString()
                        with(favoriteItemsAnalytics) {
                            // The analytics object's shared builder gets the item id and becomes
                            // the event bundle, then is replaced with a new builder so this id
                            // does not leak into later events.
                            paramBuilder.itemId = itemId
                            val bundle = paramBuilder.toBundle()
                            firebaseAnalyticsUtil.logAnalyticEvent("api_AddFavoriteItems_Success", bundle)
                            paramBuilder = AnalyticsParamBuilder()
                        }
                        // If item is in cart, update favorite item data in cart
                        if (isFavoriteInCart) {
                            // Uses the cart check made before the request, so only items already
                            // in the cart are updated there.
                            cart.setFavorite(item)
                        }
                    } else {
                        favoriteItemsAnalytics.trackAddFavoriteItemsFailure(response.responseStatus)
                    }
                } else {
                    favoriteItemsAnalytics.trackAddFavoriteItemsFailure(errorMessage = "API timed out or response was null")
                }
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation working, since the generic catch would
            // otherwise swallow it and let a cancelled caller go on.
            if (e is CancellationException) throw e
            // Only the exception's simple class name, such as "SocketTimeoutException", is sent as
            // the failure reason.
            val errorReason = e::class.java.simpleName
            favoriteItemsAnalytics.trackAddFavoriteItemsFailure(errorMessage = errorReason)
        }
        return updatedFavoriteMenuItems
    }

    /**
     * Returns null when the response is null or an exception is caught; otherwise it returns the
     * mapped success or error resource.
     */
    suspend fun getFavoriteItems(): ApiResource<out Any>? {
        var apiResource: ApiResource<out Any>? = null
        try {
            val account = accountUtil.account
            val request = GetFavoriteItemsRequest(
                account?.emailAddress.toStringOrEmpty(),
                account?.password.toStringOrEmpty(),
                deviceId = deviceHelper.deviceUuid
            )
            // Unlike add and remove, this call does not switch to the IO dispatcher itself and
            // runs in the caller's context.
            val response: GetFavoriteItemsResponse? = favoriteMenuItemsRepository.getFavoriteItems(request)
            if (response != null) {
                val status = response.responseStatus.statusCode
                apiResource = if (response != null && status == 200) {
                    mapFavoriteItemsResponse(response)
                } else {
                    mapFavoriteItemsError(response)
                }
            } else {
                Timber.e("API timed out or response was null")
                favoriteItemsAnalytics.trackGetFavoriteItemsFailure(errorMessage = "API timed out or response was null")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.w(e)
            val errorReason = e::class.java.simpleName
            favoriteItemsAnalytics.trackGetFavoriteItemsFailure(errorMessage = errorReason)
        }
        return apiResource
    }

    /**
     * A "FAVORITEITEMS_NOT_FOUND" message code counts as an empty favorites list rather than an
     * error, though the failure event is still tracked first.
     */
    fun mapFavoriteItemsError(response: GetFavoriteItemsResponse): ApiResource<Any> {
        favoriteItemsAnalytics.trackGetFavoriteItemsFailure(responseStatus = response.responseStatus)
        return if (response.responseStatus.messageCode == "FAVORITEITEMS_NOT_FOUND") {
            ApiResource.success(ArrayList<MenuItem>())
        } else {
            ApiResource.error(response.responseStatus.statusDisplay)
        }
    }

    fun mapFavoriteItemsResponse(response: GetFavoriteItemsResponse): ApiResource<Any> {
        val apiResource: ApiResource<Any>
        // The success event carries an empty bundle, with no item parameters.
        favoriteItemsAnalytics.firebaseAnalyticsUtil.logAnalyticEvent("api_GetFavoriteItems_Success", Bundle())
        val favoriteItems = response.favoriteType
        val favoriteMenuItems = favoriteItems?.menuItems
        val invalidItems = ArrayList<MenuItem>()
        // Items with a null or empty name are gathered first and removed in a second loop, because
        // removing from a list while iterating it would throw. These removals change the
        // response's own list; for example, names "Latte", "" and null leave only "Latte".
        if (favoriteMenuItems != null) {
            for (item in favoriteMenuItems) {
                val itemName = item.itemName
                if (itemName == null || itemName.isEmpty()) {
                    invalidItems.add(item)
                }
            }
            // Remove items with a null or empty name
            for (invalidItem in invalidItems) {
                favoriteMenuItems.remove(invalidItem)
            }
        }
        // If every item was removed, a new empty list is returned; if favoriteType or its
        // menuItems is null, the success resource holds null.
        apiResource = if (favoriteMenuItems != null && favoriteMenuItems.isEmpty()) {
            ApiResource.success(ArrayList<MenuItem>())
        } else {
            ApiResource.success(favoriteMenuItems)
        }
        return apiResource
    }

    /**
     * Works like the add method, but it sends the item's favoriteId and clears isFavorite. It
     * leaves favoriteId unchanged and uses the remove analytics events.
     */
    suspend fun removeFavoriteMenuItemFromAccount(item: MenuItem): List<MenuItem> {
        val updatedFavoriteMenuItems = ArrayList<MenuItem>()
        val account = accountUtil.account
        val removeFavoriteItemsRequest = RemoveFavoriteItemsRequest(
            account?.emailAddress.toStringOrEmpty(),
            account?.password.toStringOrEmpty(),
            item.favoriteId,
            deviceHelper.deviceUuid
        )

        // If item is in cart, update favorite item data in cart
        val isFavoriteInCart = cart.containsItem(item)
        try {
            withContext(dispatcherProvider.io) {
                val response = favoriteMenuItemsRepository.removeFavoriteItems(removeFavoriteItemsRequest)
                if (response != null) {
                    if (response.responseStatus.statusCode == 200) {
                        item.isFavorite = false
                        updatedFavoriteMenuItems.add(item)
                        val itemId = item.itemId.toString()
                        with(favoriteItemsAnalytics) {
                            paramBuilder.itemId = itemId
                            val bundle = paramBuilder.toBundle()
                            firebaseAnalyticsUtil.logAnalyticEvent("api_RemoveFavoriteItems_Success", bundle)
                            paramBuilder = AnalyticsParamBuilder()
                        }
                        // If item is in cart, update favorite item data in cart
                        if (isFavoriteInCart) {
                            // The cart is changed only when the item was there before the request.
                            cart.clearFavorite(item)
                        }
                    } else {
                        favoriteItemsAnalytics.trackRemoveFavoriteItemsFailure(response.responseStatus)
                    }
                } else {
                    favoriteItemsAnalytics.trackRemoveFavoriteItemsFailure(errorMessage = "API timed out or response was null")
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val errorReason = e::class.java.simpleName
            favoriteItemsAnalytics.trackRemoveFavoriteItemsFailure(errorMessage = errorReason)
        }
        return updatedFavoriteMenuItems
    }
}
