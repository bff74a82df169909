/*
 * A position callback that asks the fragment's view model to remove the menu item fixed at
 * construction.
 */
package com.alvolio.account

import com.alvolio.webservice.json.MenuItem

class RemoveFavoriteAction(
    private val favoriteItemsFragment: FavoriteItemsFragment,
    private val menuItemToRemove: MenuItem,
) : (Int) -> Unit {
    // The position argument is ignored.
    override fun invoke(position: Int) {
        favoriteItemsFragment.viewModel.onRemoveFavoriteButtonClick(menuItemToRemove)
    }
}
