/*
 * Requests the price of a custom pizza, adds the priced item to the cart and reports the addition.
 * loadCustomMenuPrice asks customMenuUseCase for the price and marks the first returned menu item
 * as custom, editable and orderable, carrying the chosen toppings and its favorite status. It then
 * calls cart.addItem with a ticket id taken from selectedMenuItem when isProcessing is set and
 * from the response otherwise. Add-to-cart analytics follow, and when Kochava is enabled a button
 * event listing the topping codes is sent. Every outcome ends by publishing the resource in
 * mutablePriceResponse.
 */
package app.nortavo

import timber.log.Timber

import app.ui.helpers.orZeroInt
import app.ui.helpers.toStringOrEmpty
import com.kochava.base.Tracker
import com.alvolio.webservice.ApiResource.ApiStatus
import com.alvolio.webservice.json.CustomItem
import com.alvolio.webservice.json.CustomMenuPriceResponse
import com.alvolio.webservice.json.MenuItem
import app.cart.CartAnalytics
import app.order.OrderRepository

suspend fun PizzaBuilderViewModel.loadCustomMenuPrice(customItem: CustomItem) {
    val customMenuPriceResource = customMenuUseCase.getCustomMenuItemPrice(customItem)

    when (customMenuPriceResource.apiStatus) {
        // Errors and loading do nothing here; control falls through to the final publish, so
        // observers still see the status.
        ApiStatus.ERROR, ApiStatus.LOADING -> {
        }

        ApiStatus.SUCCESS -> {
            val priceResponse = customMenuPriceResource.data as CustomMenuPriceResponse?
            val customMenuItem = priceResponse?.menuItems?.firstOrNull()
            // A null id from either source becomes 0 through orZeroInt.
            val ticketId =
                if (isProcessing) {
                    selectedMenuItem?.customTicketId
                } else {
                    priceResponse?.customTicketId
                }.orZeroInt()

            customMenuItem?.apply {
                foodGroup = "Custom"
                isEditable = true
                isOrderable = true
                selectedToppings = customItem.selectedToppings
            }
            if (customMenuItem != null) {
                val favoriteId = orderRepository.getFavoriteId(customMenuItem)
                // Only a positive id counts as a favorite; otherwise the favorite fields are left
                // as they came.
                if (favoriteId > 0) {
                    customMenuItem.isFavorite = true
                    customMenuItem.favoriteId = favoriteId
                }
            }
            // Without a menu item nothing is added to the cart, but the resource is still published.
            if (customMenuItem == null) {
                mutablePriceResponse.value = customMenuPriceResource
                return
            }
            cart.addItem(customMenuItem, ticketId)

            val currencyCode = countryConfig.currencyCode
            cartAnalytics.trackAddToCart(customMenuItem, "Custom Builder", currencyCode)

            val customToppingList = mutableListOf<String>()
            customItem.selectedToppings.forEach {
                // The regex removes every occurrence of TOP-, not only a leading one; for example
                // TOP-Ham becomes Ham.
                val toppingCodeWithoutPrefix = it.toppingCode?.replace("TOP-".toRegex(), "")
                customToppingList.add(toppingCodeWithoutPrefix.toStringOrEmpty())
            }
            // Sorting ignores case, so codes Pep and ham join as ham,Pep.
            customToppingList.sortWith(CaseInsensitiveComparator(String.CASE_INSENSITIVE_ORDER))
            customToppingList.sortedWith(String.CASE_INSENSITIVE_ORDER)
            val toppings = customToppingList.joinToString(",")

            // The event is sent only when the wrapper reports Kochava enabled, and the debug log
            // mirrors what was sent.
            if (kochavaTrackerWrapper.isKochavaEnabled) {
                Tracker.sendEvent(
                    Tracker.Event("buttonClick")
                        .setName("Add to Cart")
                        .addCustom("Button", "Add to Cart")
                        .addCustom("Toppings", toppings)
                )
                Timber.tag("Kochava")
                    .d(
                        "sendEvent called for: %s = %s  Toppings = %s",
                        "buttonClick",
                        "Add to Cart",
                        toppings
                    )
            }
        }
    }

    // Reached after success with an item and after ERROR or LOADING; success without an item has
    // already published and returned.
    mutablePriceResponse.value = customMenuPriceResource
}

/** The price request under the name the retry button uses. */
suspend fun PizzaBuilderViewModel.loadCustomItemPrice(customItem: CustomItem) = loadCustomMenuPrice(customItem)

/**
 * isEditable and isOrderable only forward to editable and orderable.
 */
private var MenuItem.isEditable: Boolean
    get() = editable
    set(value) {
        editable = value
    }

private var MenuItem.isOrderable: Boolean
    get() = orderable
    set(value) {
        orderable = value
    }

/** The item's toppings as Topping copies; the stored list itself is private to CustomItem. */
private val CustomItem.selectedToppings: List<com.alvolio.webservice.json.Topping>
    get() = getSelectedToppings()

private fun OrderRepository.getFavoriteId(item: MenuItem): Int = findFavoriteId(item)

private fun CartAnalytics.trackAddToCart(menuItem: MenuItem, origin: String?, currency: String?) =
    logAddToCart(menuItem, origin, currency)
