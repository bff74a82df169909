/*
 * Flattens menu sections into one list in which each section is a header row followed by its item
 * rows. rebuildItemStarts records each header's flat position in itemStarts, and getItemViewType,
 * findSectionIndex and getMenuItemAt map flat positions back to sections and items through that
 * list. Header rows bind a HeaderViewHolder with their section, and item rows bind a
 * BaseMenuItemViewHolder with their item, which reports clicks to onItemClick.
 */
package app.menu

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemMenuBinding
import app.databinding.MenuHeaderBinding
import com.alvolio.R
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.MenuType

open class MenuAdapter(
    val menuTypes: List<MenuType>,
    val onItemClick: (menuItem: MenuItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemCount: Int = 0
    var context: Context? = null
    /**
     * Flat position of each section header, in strictly increasing order; sections with 2 and 3
     * items give [0, 3] and 7 rows.
     */
    val itemStarts = ArrayList<Int>()

    var lastPosition: Int = 0

    init {
        // Stable ids must be enabled before the adapter has observers, so this runs at
        // construction.
        setHasStableIds(true)
        rebuildItemStarts()
    }

    /**
     * Returns the first section whose itemType is "FAV", or null if there is none.
     */
    fun findFavoriteType(): MenuType? {
        for (menuType in menuTypes) {
            if (menuType.itemType == "FAV") {
                return menuType
            }
        }

        return null
    }

    /**
     * Walks itemStarts: an exact start returns its own index, the first larger start returns the
     * index before it, and anything past the last start maps to the last section. With [0, 3],
     * position 4 gives 1 and position 2 gives 0; with no sections the result is -1.
     */
    fun findSectionIndex(itemPosition: Int): Int {
        itemStarts.forEachIndexed { index, start ->
            if (itemPosition == start) {
                return index
            }

            if (itemPosition < start) {
                return index - 1
            }
        }

        return itemStarts.size - 1
    }

    /**
     * Expects the flat position minus one, as onBindViewHolder passes it: adding 1 finds the row's
     * section, and subtracting that section's start gives the index in menuItems. With [0, 3], row
     * 4 arrives as 3 and yields section 1, item 0; a header gives -1 and so null.
     */
    fun getMenuItemAt(itemPosition: Int): MenuItem? {
        val sectionPosition = findSectionIndex(itemPosition + 1)
        val relativePosition = itemPosition - (itemStarts[sectionPosition])

        var menuItem: MenuItem? = null

        if (menuTypes[sectionPosition].menuItems.isNullOrEmpty().not() && relativePosition >= 0) {
            menuItem = menuTypes[sectionPosition].menuItems?.get(relativePosition)
        }

        return menuItem
    }

    /**
     * itemStarts and itemCount are computed only here, so they reflect menuTypes as of the last
     * call; a null menuItems adds no rows.
     */
    fun rebuildItemStarts() {
        itemStarts.clear()

        var itemCount = 0

        for (menuType in menuTypes) {
            itemStarts.add(itemCount)

            //Add header view
            itemCount += 1

            //Add menu item views for this section
            menuType.menuItems?.let {
                itemCount += menuType.menuItems?.size ?: 0
            }
        }

        this.itemCount = itemCount
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    final override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (itemStarts.contains(position)) TYPE_HEADER else TYPE_ITEM
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isHeader = itemStarts.contains(position)
        if (isHeader) {
            (holder as HeaderViewHolder).bind(menuTypes[findSectionIndex(position)])
        } else {
            val viewHolder = holder as BaseMenuItemViewHolder
            val menuItem = getMenuItemAt(position - 1)
            val menuType = menuTypes[findSectionIndex(position)]
            viewHolder.bind(menuItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = DataBindingUtil.inflate<MenuHeaderBinding>(
                    layoutInflater,
                    R.layout.menu_header,
                    parent,
                    false
                )
                HeaderViewHolder(binding.textView)
            }

            else -> {
                val menuItemBinding = DataBindingUtil.inflate<ListItemMenuBinding>(
                    layoutInflater,
                    R.layout.list_item_menu,
                    parent,
                    false
                )

                BaseMenuItemViewHolder(menuItemBinding, onItemClick)
            }
        }
    }

    class HeaderViewHolder(
        val headerText: TextView
    ) : RecyclerView.ViewHolder(headerText) {

        fun bind(menuType: MenuType?) {
            val headerDescription = menuType?.typeDescription

            headerText.text = headerDescription

            if (menuType?.itemType == "STB") {
                // A section whose itemType is "STB" keeps its header row but collapses it to zero
                // height.
                headerText.height = 0
            } else {
                val dpSize = 40F
                // Converts 40 dp to pixels for this display, for example 80 pixels at a density of
                // 2.
                val pixelSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dpSize,
                    headerText.context.resources.displayMetrics
                )
                headerText.height = pixelSize.toInt()
            }
        }
    }

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
    }
}
