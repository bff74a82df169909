/*
 * Handles a tap on an offline menu item. The view model records the item description on every tap.
 * Only items that are not custom then navigate to item details through
 * OfflineMenuToItemDetailsAction.
 */
package app.storemenu

import androidx.navigation.fragment.findNavController
import com.alvolio.storemenu.OfflineStoreMenuFragment
import com.alvolio.webservice.json.MenuItem
import app.ui.helpers.navigateIfPossible
class MenuItemClickLambda(
    private val fragment: OfflineStoreMenuFragment
) : (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        fragment.viewModel.trackItemDescription(menuItem)
        if (!menuItem.isCustomMenuItem) {
            val action = OfflineMenuToItemDetailsAction(menuItem)
            fragment.findNavController().navigateIfPossible(action)
        }
    }
}
