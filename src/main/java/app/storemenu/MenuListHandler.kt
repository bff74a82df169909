/*
 * Passes a received menu list to the fragment as a mutable copy; a null list is forwarded as null.
 */
package app.storemenu

import com.alvolio.storemenu.OnlineStoreMenuFragment
import com.alvolio.webservice.json.MenuItem

internal class MenuListHandler(
    private val fragment: OnlineStoreMenuFragment,
) : (List<MenuItem>?) -> Unit {

    override fun invoke(menuList: List<MenuItem>?) {
        fragment.setMenuItems(menuList?.toMutableList())
    }
}
