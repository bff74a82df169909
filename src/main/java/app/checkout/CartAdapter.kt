/*
 * Shows the promo items of a CartState as order-confirmation rows. The adapter sizes itself from
 * cart.promoItems, inflates one data-bound row for each view holder, and passes each position's
 * TotalPriceCartItem to CartViewHolder.update. The list is read from cart on every call, so
 * changes to promoItems appear only after the adapter is notified of them.
 */
package app.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartState
import app.databinding.ListItemConfirmOrderCartBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.alvolio.R
import com.alvolio.util.StringUtil
import com.alvolio.webservice.json.TotalPriceCartItem

class CartAdapter(private val cart: CartState) : RecyclerView.Adapter<CartAdapter.CartViewHolder>() {

    override fun getItemCount(): Int =
        cart.promoItems.size

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) = holder.update(cart.promoItems[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CartViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_confirm_order_cart, parent, false))

    class CartViewHolder(private val cartBinding: ListItemConfirmOrderCartBinding) : RecyclerView.ViewHolder(cartBinding.root) {

        // Every branch sets the description, the menu-description visibility and the combo text,
        // so a recycled holder never keeps values from the item it showed before.
        fun update(cartItem: TotalPriceCartItem) {
            cartBinding.bindCartItem(cartItem)
            cartBinding.itemDescription = cartItem.itemDescription
            cartBinding.quantityView.text = StringUtil.formatIntegerWithSpace(cartItem.quantity)
            // The menu description row is shown only for custom menu items and hidden otherwise.
            if (cartItem.isCustomMenuItem) {
                cartBinding.itemDescription = cartItem.itemDescription
                cartBinding.listItemMenuDescription.showView()
            } else {
                cartBinding.listItemMenuDescription.hideView()
            }

            // Combo names become HTML lines. For items A and B the result is "&#8212; A<br>&#8212;
            // B", an em dash before each name.
            if (cartItem.comboItems.orEmpty().isNotEmpty()) {
                val comboItemsStringBuilder = StringBuilder()
                cartItem.comboItems
                    .orEmpty()
                    .forEach {
                        // The separator goes in only once an entry exists, so the text has no
                        // leading or trailing <br>.
                        if (comboItemsStringBuilder.isNotEmpty()) comboItemsStringBuilder.append("<br>")
                        comboItemsStringBuilder.append("&#8212; ").append(it.itemName)
                    }
                cartBinding.comboItemsText = comboItemsStringBuilder.toString()
            } else {
                // Cleared explicitly so that a recycled row does not keep the previous item's
                // combo lines.
                cartBinding.comboItemsText = ""
            }
        }
    }
}
