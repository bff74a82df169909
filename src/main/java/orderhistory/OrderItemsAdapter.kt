/*
 * Feeds a RecyclerView with one order's rows: every ordered menu item first, then the cart footer
 * lines. The position decides the view type, and the view type decides which binding the
 * OrderViewHolder is built with. When binding, footer data is found by offsetting the position
 * past the menu items.
 */
package orderhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvolio.R
import app.databinding.FooterItemBinding
import app.databinding.ListItemMenuOrderBinding
import com.alvolio.webservice.json.Order
import logging.Logger

class OrderItemsAdapter(order: Order) :
    RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    private val menuItems = order.menuItemsOrdered
    private val footerItems = order.cartTotalPrices.cartFooterItems

    /**
     * menuItems must be non-null, while a null footer list counts as zero rows; for example, 3
     * menu items and 4 footer lines give 7 rows.
     */
    override fun getItemCount(): Int = menuItems!!.size + (footerItems?.size ?: 0)
    override fun getItemViewType(position: Int): Int = if (position < menuItems!!.size) {
        VIEW_TYPE_ORDER
    } else {
        VIEW_TYPE_DETAIL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder =
        (LayoutInflater.from(parent.context)).run {
            when (viewType) {
                // Both view types use OrderViewHolder and differ only in the binding it wraps;
                // menu rows are bound through itemBinding, and footer rows assert detailBinding.
                VIEW_TYPE_ORDER -> OrderViewHolder(
                    ListItemMenuOrderBinding.inflate(this, parent, false)
                )
                else -> OrderViewHolder(
                    FooterItemBinding.inflate(this, parent, false)
                )
            }
        }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        (holder as OrderViewHolder).run {
            when (getItemViewType(position)) {
                VIEW_TYPE_ORDER -> {
                    val item = menuItems!![position]
                    itemBinding?.setMenuItem(item)
                    Logger.log("ITEM ORDERED: %s", item.itemName)
                    val comboItems = item.comboItems
                    // Items without combo items have the combo list cleared.
                    if (!comboItems.isNullOrEmpty()) {
                        // one "&#8212; name" line per combo item, joined by <br>
                        val comboItemList = comboItems.joinToString(separator = "<br>") { "&#8212; ${it.itemName}" }
                        itemBinding?.setDescription(comboItemList)
                    } else {
                        itemBinding?.setDescription(null)
                    }
                }
                VIEW_TYPE_DETAIL -> {
                    val item = footerItems?.get(position - menuItems!!.size)
                    item?.let {
                        detailBinding!!.run {
                            root.resources.run {
                                // final row of cart item footer (total)
                                if (it.description == getString(R.string.ordrip_order_total)) {
                                    // The total row is recognised only by its description matching
                                    // the localized order-total string; it gets its own text size
                                    // and a 50 pixel top margin.
                                    setWeight(getDimension(R.dimen.text_size_minimum))
                                    // adds a margin to the top of the final row
                                    (rootLayout.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                                        lp.topMargin = 50
                                        rootLayout.layoutParams = lp
                                    }
                                } else {
                                    // Holders are recycled, so every other row resets its text
                                    // size and a 0 margin; otherwise a row reused from the total
                                    // would keep the total's spacing.
                                    setWeight(getDimension(R.dimen.small_text_size))
                                    (rootLayout.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                                        lp.topMargin = 0
                                        rootLayout.layoutParams = lp
                                    }
                                }
                            }
                            setFooterItem(it)
                        }
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * These are the two values getItemViewType returns; onCreateViewHolder builds a footer
         * holder for any value other than VIEW_TYPE_ORDER.
         */
        const val VIEW_TYPE_ORDER = 1
        const val VIEW_TYPE_DETAIL = 2
    }
}
