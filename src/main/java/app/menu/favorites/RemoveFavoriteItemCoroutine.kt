package app.menu.favorites

import com.alvolio.webservice.json.MenuItem

/**
 * Coroutine body of MenuItemDetailsViewModel.removeFavoriteMenuItemFromAccount
 */
class RemoveFavoriteItemCoroutine(
    private val viewModel: MenuItemDetailsViewModel,
    private val item: MenuItem,
) {
    suspend fun invoke() {
        try {
            // Call the favorite menu items use case with the given item
            val favoriteItems = viewModel.favoriteMenuItemsUseCase.removeFavoriteMenuItemFromAccount(item)
            // Returned items are appended to visitedItems, not swapped in; a failed call leaves
            // visitedItems unchanged and just prints the error.
            viewModel.visitedItems.addAll(favoriteItems)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
