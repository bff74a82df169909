package app.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickListener
import app.databinding.ListItemMenuBinding
import app.databinding.MenuItemBinding
import com.alvolio.webservice.json.MenuItem

open class BaseMenuItemViewHolder : RecyclerView.ViewHolder {
    /**
     * Null when built with the plain View constructor. In that case bind only stores the item.
     */
    @JvmField
    val menuItemBinding: MenuItemBinding?

    @JvmField
    var menuItem: MenuItem? = null

    /**
     * For subclasses that bind their own layout; no binding is kept.
     */
    constructor(view: View) : super(view) {
        this.menuItemBinding = null
    }

    /**
     * @param menuItemBinding MenuItemBinding.
     * @param onItemDetailsClick passed to the click listener of the item view
     */
    constructor(menuItemBinding: MenuItemBinding, onItemDetailsClick: (MenuItem) -> Unit) :
        super(menuItemBinding.root) {
        this.menuItemBinding = menuItemBinding
        // Only this constructor installs a click listener on the item view.
        itemView.setOnClickListener(
            ClickListener(1, this, onItemDetailsClick)
        )
    }

    open fun bind(menuItem: MenuItem?) {
        this.menuItem = menuItem
        if (menuItemBinding != null) {
            menuItemBinding.setItem(menuItem)
        }
        rowBinding?.setItem(menuItem)
    }

    /** The plain menu row's binding (list_item_menu), when the holder is built from one. */
    private var rowBinding: ListItemMenuBinding? = null

    /** A plain menu row: binds the item into the row, and a tap opens its details. */
    constructor(rowBinding: ListItemMenuBinding, onItemDetailsClick: (MenuItem) -> Unit) : this(rowBinding.root) {
        this.rowBinding = rowBinding
        itemView.setOnClickListener(ClickListener(1, this, onItemDetailsClick))
    }
}
