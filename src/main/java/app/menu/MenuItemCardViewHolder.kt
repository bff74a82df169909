/*
 * Binds a menu item into a banner card layout and passes the second image's URL to setItemName.
 * The layout gets this holder as its menu category, and taps on the root go to
 * MenuItemCardClickListener.
 */
package app.menu

import app.databinding.ListItemMenuBannerBinding
import com.alvolio.webservice.json.MenuItem

class MenuItemCardViewHolder(
    @JvmField val listItemMenuBannerBinding: ListItemMenuBannerBinding,
    @JvmField val onItemDetailsClick: (MenuItem) -> Unit,
    @JvmField val onItemIncreaseClick: (MenuItem) -> Unit
) : BaseMenuItemViewHolder(listItemMenuBannerBinding.root) {
    @JvmField
    var boundItem: MenuItem? = null

    init {
        listItemMenuBannerBinding.setMenuCategory(this)
        listItemMenuBannerBinding.root
            .setOnClickListener(MenuItemCardClickListener(this, 3))
    }

    /**
     * This does not call super.bind, so the base class's menuItem stays null and the item is kept
     * in boundItem instead.
     */
    override fun bind(menuItem: MenuItem?) {
        boundItem = menuItem
        listItemMenuBannerBinding.setMenuItem(menuItem)
        // Reads the second image. A list with fewer than two images yields
        // null.
        val categoryImage: String? = menuItem?.menuItemImages?.getOrNull(1)?.imageURL
        listItemMenuBannerBinding.setItemName(categoryImage)
    }
}
