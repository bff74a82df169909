/*
 * Stores received menu types on the fragment as a new mutable list. A null input sets the
 * fragment's menuItems to null.
 */
package app.storemenu

import com.alvolio.storemenu.OfflineStoreMenuFragment
import com.alvolio.webservice.json.MenuType

class OfflineMenuItemsCallback(
    private val fragment: OfflineStoreMenuFragment
) : (List<MenuType>?) -> Unit {
    override fun invoke(menuItems: List<MenuType>?) {
        fragment.menuItems = menuItems?.toMutableList()
    }
}
