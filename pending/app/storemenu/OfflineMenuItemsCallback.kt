package app.storemenu

import com.alvolio.storemenu.OfflineStoreMenuFragment
import com.alvolio.webservice.json.MenuItem

class OfflineMenuItemsCallback(
    private val fragment: OfflineStoreMenuFragment
) : (List<MenuItem>?) -> Unit {
    override fun invoke(menuItems: List<MenuItem>?) {
        // A null list stays null. Otherwise the fragment gets a new mutable copy.
        fragment.menuItems = menuItems?.toMutableList()
    }
}
