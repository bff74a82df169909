/*
 * When a non-null item is selected, loads its image on the screen and assigns the view model to
 * the binding again, so bound views read the new item; a null selection is ignored.
 */
package app.menu.favorites

import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment
import com.alvolio.webservice.json.MenuItem

class MenuItemSelectedFunction(private val fragment: MenuItemDetailsFragment) : (MenuItem?) -> Unit {
    override fun invoke(selectedItem: MenuItem?) {
        selectedItem?.let {
            fragment.loadItemImage(it)
            fragment.binding.viewModel = fragment.viewModel
        }
    }
}
