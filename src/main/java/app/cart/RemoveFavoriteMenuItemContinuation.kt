/*
 * Suspend block that calls the favorites use case's removeFavoriteMenuItemFromAccount for one menu
 * item and appends the returned items to recentMenuItems.
 */
package app.cart

import com.alvolio.webservice.json.MenuItem

class RemoveFavoriteMenuItemContinuation(private val viewModel: CartViewModel, private val menuItem: MenuItem) :
    suspend () -> Unit {

    override suspend fun invoke() {
        try {
            viewModel.recentMenuItems.addAll(
                viewModel.favoriteMenuItemsUseCase.removeFavoriteMenuItemFromAccount(menuItem),
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
