package app.menu.favorites

import com.alvolio.webservice.json.MenuItem

/**
 * Coroutine body of MenuItemDetailsViewModel.addFavoriteMenuItemToAccount
 */
class AddFavoriteItemCoroutine(
    private val viewModel: MenuItemDetailsViewModel,
    private val item: MenuItem,
) {
    suspend fun invoke() {
        try {
            // Call the favorite menu items use case with the given item
            val favoriteItems = viewModel.favoriteMenuItemsUseCase.addFavoriteMenuItemToAccount(item)
            // Runs only when the use case returns normally; on any exception visitedItems stays
            // unchanged and the error is only printed.
            viewModel.visitedItems.addAll(favoriteItems)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
