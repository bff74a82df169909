/*
 * Saves a menu item as a favorite through the cart's use case, appends what that returns to
 * recentMenuItems, and only prints any exception.
 */
package app.cart

import com.alvolio.webservice.json.MenuItem

class FavoriteMenuItemAdder(
    private val cart: CartViewModel,
    private val menuItem: MenuItem
) {

    suspend fun addFavoriteMenuItem() {
        try {
            val favoriteMenuItem = cart.favoriteMenuItemsUseCase.addFavoriteMenuItemToAccount(menuItem)
            cart.recentMenuItems.addAll(favoriteMenuItem)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
