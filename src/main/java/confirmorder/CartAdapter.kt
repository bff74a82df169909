/*
 * Fills the confirm order list from the shared CartState: first one row per promo item, or per
 * cart item when there are no promo items, then a single blank spacer, then footer rows.
 * getItemViewType turns a position into a cart, spacer or footer type by comparing it with the
 * item row count. onCreateViewHolder inflates the matching binding into a CartViewHolder, and
 * onBindViewHolder fills it from the same CartState lists. Counts and indexes are read from
 * CartState on each call, so its lists must match the count RecyclerView last saw.
 */
package confirmorder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvolio.BR
import com.alvolio.R
import com.alvolio.storemenu.common.MenuDisplaySettings
import com.alvolio.util.StringUtil
import com.alvolio.webservice.json.FooterItem
import com.alvolio.webservice.json.isCustomItem
import app.databinding.ListItemConfirmOrderCartBinding
import app.databinding.ContentBaseBinding
import app.databinding.FooterItemBinding
import app.cart.CartState

class CartAdapter(private val cart: CartState, private val menuDisplaySettings: MenuDisplaySettings) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // Item rows, then one spacer, then CartState.getListedItemCount() footer rows. With 2 cart
        // items, no promo items and 3 listed, the count is 2 + 3 + 1 = 6.
        return itemRowCount + CartState.getListedItemCount() + 1
    }

    /** One item row per promo item, or per cart item when there are none. */
    private val itemRowCount: Int
        get() = if (CartState.promoItems.isNotEmpty()) CartState.promoItems.size else CartState.cartItems.size

    /**
     * Both conditions amount to position < itemRowCount, which makes a cart row; the position just
     * after the item rows is the spacer and every later one is a footer. For the 6-row example,
     * positions 0–1 are cart, 2 is the spacer and 3–5 are footers.
     */
    override fun getItemViewType(position: Int): Int {
        with(CartState) {
            when {
                promoItems.isNotEmpty() && position < promoItems.size -> return VIEW_TYPE_CART
                promoItems.isEmpty() && position < cartItems.size -> return VIEW_TYPE_CART
            }

            return if (position == itemRowCount) {
                VIEW_TYPE_SPACER
            } else {
                VIEW_TYPE_FOOTER
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder creates only CartViewHolder instances; the
        // spacer type matches no branch below, so nothing is bound to it.
        val viewHolder = holder as CartViewHolder

        when (getItemViewType(position)) {
            VIEW_TYPE_CART -> {
                // Without promo items the row is the cart line itself: the binding takes its name
                // and price from the line.
                if (CartState.promoItems.isEmpty()) {
                    val line = CartState.cartItems[position]
                    viewHolder.cartItemBinding!!.apply {
                        // Set on every bind because the same holder can be reused between promo
                        // rows and plain cart rows.
                        setTotalPriceItem(null)
                        setVariable(BR.cartItem, line)
                        listItemCartQuantity.text = StringUtil.formatIntegerWithSpace(line.quantity)
                        // Visibility is set both ways, since a recycled view may still show the
                        // custom marker from its previous item.
                        customItemView.visibility = if (line.menuItem.isCustomItem()) View.VISIBLE else View.GONE
                    }
                    return
                }
                // Promo rows come first, so the position is also the promo item index.
                val cartItem = CartState.promoItems[position]
                viewHolder.cartItemBinding!!.apply {
                    setTotalPriceItem(cartItem)
                    setDescriptionText(cartItem.itemDescription)
                    val quantityFormatted = StringUtil.formatIntegerWithSpace(cartItem.quantity)
                    listItemCartQuantity.text = quantityFormatted
                    if (cartItem.isCustomMenuItem) {
                        setDescriptionText(cartItem.itemDescription)
                        customItemView.visibility = View.VISIBLE
                    } else {
                        customItemView.visibility = View.GONE
                    }
                    val comboItems = cartItem.comboItems
                    if (comboItems != null && !comboItems.isEmpty()) {
                        // The separator starts empty so the first line has no leading break. Combo
                        // items A and B give "&#8212; A<br>&#8212; B", so comboText holds HTML.
                        var separator = ""
                        val comboTextBuilder = StringBuilder()
                        for (orderItem in comboItems) {
                            comboTextBuilder.append(separator)
                            comboTextBuilder.append("&#8212; ")
                            comboTextBuilder.append(orderItem.itemName)
                            separator = "<br>"
                        }
                        comboText = comboTextBuilder.toString()
                    }
                }
            }

            VIEW_TYPE_FOOTER -> {
                // A default FooterItem is bound when footerIndex lies past the list chosen below.
                var footerItem = FooterItem()
                with(CartState) {
                    // Subtracts the item rows and the one spacer: in the 6-row example, position 3
                    // gives footer index 0 and position 5 gives 2.
                    val footerIndex = position - itemRowCount - 1
                    // With orderMode 4, scheduledItems is used while the index fits it; otherwise
                    // footerItems at the same index. The test index <= size - 1 means index <
                    // size, so an empty list (size - 1 = -1) never matches.
                    if (orderMode == 4 && footerIndex <= scheduledItems.size - 1) {
                        footerItem = scheduledItems[footerIndex]
                    } else if (footerIndex <= footerItems.size - 1) {
                        footerItem = footerItems[footerIndex]
                    }
                }

                val isPoS = CartState.isInStorePayment
                // TextUtils.equals accepts a null description; only the exact text "Order Total"
                // gets the total styling.
                val isTotal = TextUtils.equals(footerItem.description, "Order Total")
                viewHolder.orderInProgressBinding!!.apply {
                    if (isTotal) {
                        weight = root.resources.getDimension(R.dimen.text_size_minimum)
                        if (!isPoS) {
                            // Unless paying in store, the total row is relabelled on a copy, so the
                            // shared footer item keeps its description for the next bind.
                            footerItem = footerItem.copy(description = "Amount Paid")
                        }
                        // The total row gets a top margin of 50 pixels. The other branch resets it
                        // to 0, because a recycled footer view that once showed the total would
                        // otherwise keep the gap.
                        rootLayout.layoutParams = (rootLayout.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = 50 }
                    } else {
                        weight = root.resources.getDimension(R.dimen.small_text_size)
                        rootLayout.layoutParams = (rootLayout.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = 0 }
                    }

                    // Assigned last so the binding receives the relabelled copy when one was made.
                    this.footerItem = footerItem
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        run {
            val layoutInflater = LayoutInflater.from(parent.context)
            when (viewType) {
                VIEW_TYPE_CART ->
                    CartViewHolder(
                        ListItemConfirmOrderCartBinding.inflate(layoutInflater, parent, false).apply {
                            // Display settings are given once per inflated cart row, not on each
                            // bind.
                            setDisplaySettings(this@CartAdapter.menuDisplaySettings)
                        },
                    )

                // This holder keeps both bindings null; onBindViewHolder never reads them for the
                // spacer type.
                VIEW_TYPE_SPACER ->
                    CartViewHolder(
                        ContentBaseBinding.inflate(layoutInflater, parent, false),
                    )

                else -> CartViewHolder(FooterItemBinding.inflate(layoutInflater, parent, false))
            }
        }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; the three
     * values must differ.
     */
    companion object {
        private const val VIEW_TYPE_CART = 1
        private const val VIEW_TYPE_SPACER = 2
        private const val VIEW_TYPE_FOOTER = 3
    }
}
