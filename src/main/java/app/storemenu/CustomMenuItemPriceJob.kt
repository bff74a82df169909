/*
 * Asks the custom-menu use case to price one menu item and, on a successful response, adds the
 * first returned item to the view model's cart and republishes the cart; any other status is
 * ignored.
 */
package app.storemenu

import com.alvolio.webservice.ApiResource
import com.alvolio.webservice.json.CustomItem
import com.alvolio.webservice.json.CustomMenuPriceResponse
import com.alvolio.webservice.json.MenuItem

class CustomMenuItemPriceJob(
    val menuItem: MenuItem, val viewModel: OnlineStoreMenuViewModel
) {

    suspend fun run() {
        val apiResource =
            viewModel.customMenuUseCase.getCustomMenuItemPrice(CustomItem(menuItem))
        when (apiResource.apiStatus) {
            ApiResource.ApiStatus.SUCCESS -> {
                apiResource.data?.onSuccessCustomItemPrice(menuItem, viewModel)
            }

            else -> {}
        }
    }

    private fun CustomMenuPriceResponse.onSuccessCustomItemPrice(
        menuItem: MenuItem,
        viewModel: OnlineStoreMenuViewModel
    ) {
        // A null or empty item list leaves the cart unchanged. Favorite state is copied from the
        // requested item, and the response's ticket id is written back onto that requested item.
        menuItems?.let { it.firstOrNull() }?.let {
            it.favoriteId = menuItem.favoriteId
            it.isFavorite = menuItem.isFavorite
            menuItem.customTicketId = customTicketId
            val ticketId = it.customTicketId
            val cart = viewModel.cart
            cart.addItem(it, ticketId)
            // LiveData.setValue throws when called off the main thread, so run must resume there.
            viewModel.cartLiveData.value = cart
        }
    }
}
