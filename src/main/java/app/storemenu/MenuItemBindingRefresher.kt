/*
 * Adds an item to the cart through the view model, then reassigns the binding's viewModel so bound
 * views refresh.
 */
package app.storemenu

import com.alvolio.storemenu.OnlineStoreMenuFragment
import com.alvolio.webservice.json.MenuItem

internal class MenuItemBindingRefresher(
    private val fragment: OnlineStoreMenuFragment,
    ) : (MenuItem) -> Unit {

    override fun invoke(menuItem: MenuItem) {
        fragment.menuViewModel.addMenuItemToCart(menuItem)
        fragment.binding.viewModel = fragment.menuViewModel
      }
}
