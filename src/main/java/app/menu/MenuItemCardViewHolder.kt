package app.menu

import app.databinding.MenuItem4Binding
import com.alvolio.webservice.json.MenuItem

class MenuItemCardViewHolder(
    @JvmField val menuItem4Binding: MenuItem4Binding,
    @JvmField val onItemDetailsClick: (MenuItem) -> Unit,
    @JvmField val onItemIncreaseClick: (MenuItem) -> Unit
) : BaseMenuItemViewHolder(menuItem4Binding.root) {
    @JvmField
    var boundItem: MenuItem? = null

    init {
        menuItem4Binding.setMenuCategory(this)
        // The base View constructor leaves menuItemBinding null and installs no listener, so the
        // root click is wired here.
        menuItem4Binding.root
            .setOnClickListener(MenuItemCardClickListener(this, 3))
    }

    override fun bind(menuItem: MenuItem?) {
        boundItem = menuItem
        menuItem4Binding.setMenuItem(menuItem)
        // Reads the second image. A list with fewer than two images yields
        // null.
        val categoryImage: String? = menuItem?.menuItemImages?.getOrNull(1)?.imageURL
        menuItem4Binding.setItemName(categoryImage)
    }
}
