/*
 * Shows each CartState line as a RecyclerView row and sends row actions to a CartItemActions
 * handler. onCreateViewHolder inflates one binding per view and gives it the handler and display
 * settings. onBindViewHolder fills that view for a position, sets the favorite view's visibility
 * from the remote config helper and rebuilds the footer's accessibility actions. Each of those
 * actions calls the handler with the position and item captured at bind time.
 */
package app.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CartItemBindingImpl
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.alvolio.R
import com.alvolio.storemenu.common.MenuDisplaySettings

/**
 * Action code passed to onQuantityChanged by the change-quantity accessibility action; the edit
 * action passes CLICK_ACTION instead.
 */
const val QUANTITY_ACTION = 2

/**
 * Action code passed to onQuantityChanged by the edit-item accessibility action.
 */
const val CLICK_ACTION = 1

/**
 * Reads cart.cartItems on every call and keeps no copy, so row count and contents follow the
 * CartState list as it stands when RecyclerView asks.
 */
class CartItemAdapter(
    val cart: CartState,
    val cartActionHandler: CartItemActions,
    val menuDisplaySettings: MenuDisplaySettings,
    val firebaseRemoteConfigHelper: RemoteConfigHelper,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return cart.cartItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val menuBinding = CartItemBindingImpl.inflate(layoutInflater, parent, false)
        menuBinding.pricing = cartActionHandler
        menuBinding.displaySettings = menuDisplaySettings
        return CartItemViewHolder(menuBinding, firebaseRemoteConfigHelper)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only CartItemViewHolder.
        val cartHolder = holder as CartItemViewHolder
        val cartItem = cart.cartItems[position]
        cartHolder.binding.let { menuBinding ->
            menuBinding.setCartItem(cartItem)
            menuBinding.setQuantity(position)

            val shouldHidePictures = cartHolder.remoteConfigHelper.isAlleVexEnabled()
            // When isAlleVexEnabled returns true the favorite view is hidden, otherwise shown; the
            // check runs on every bind, so a recycled row picks up the current value.
            if (shouldHidePictures) {
                menuBinding.cartItemFavorite.hideView()
            } else {
                menuBinding.cartItemFavorite.showView()
            }

            // Removes the favorite or unfavorite action this view got on its previous bind, by the
            // id kept in selectedPosition, so the footer offers only the one that fits this item.
            ViewCompat.removeAccessibilityAction(menuBinding.footer, cartHolder.selectedPosition)

            val context = cartHolder.context

            // A favorited item gets an unfavorite action and any other item a favorite action; the
            // returned id is stored for the removal above on the next bind.
            if (cartItem.isFavorite) {
                cartHolder.selectedPosition = ViewCompat.addAccessibilityAction(
                    menuBinding.footer,
                    context.resources.getString(R.string.cart_ada_unfavorite_item)
                ) { _, _ ->
                        cartActionHandler.onItemUnfavorited(position, cartItem)
                        true
                 }
            } else {
                cartHolder.selectedPosition = ViewCompat.addAccessibilityAction(
                    menuBinding.footer,
                    context.resources.getString(R.string.cart_ada_favorite)
                ) { _, _ ->
                    cartActionHandler.onItemFavorited(position, cartItem)
                    true
                }
            }

            // The lambdas capture position and cartItem as they are at this bind; returning true
            // tells the accessibility framework the action was handled.
            ViewCompat.addAccessibilityAction(
                menuBinding.footer,
                context.resources.getString(R.string.cart_ada_change_item_quantity)
            ) { _, _ ->
                cartActionHandler.onQuantityChanged(cartItem, QUANTITY_ACTION, position)
                true
            }

            ViewCompat.addAccessibilityAction(
                menuBinding.footer,
                context.resources.getString(R.string.cart_ada_remove_from_cart)
            ) { _, _ ->
                cartActionHandler.onRemoveItem(position, cartItem)
                true
            }

            // The edit action is offered only for lines with a custom ticket.
            // Adding reuses the id of an edit action left on a recycled view, so it can be removed.
            val editActionId = ViewCompat.addAccessibilityAction(
                menuBinding.footer,
                context.resources.getString(R.string.cart_ada_edit_item)
            ) { _, _ ->
                cartActionHandler.onQuantityChanged(cartItem, CLICK_ACTION, position)
                true
            }
            // A customTicketId of 0 marks a line without a custom ticket, so its edit action is
            // taken off again right after being added.
            if (cartItem.menuItem.customTicketId == 0) {
                ViewCompat.removeAccessibilityAction(menuBinding.footer, editActionId)
            }

            // Screen readers read the price text as the item's name with calories, its quantity
            // and its formatted total.
            val adaDescription = context.resources.getString(
                R.string.menu_ada_item_in_cart_android,
                cartItem.itemNameWithCalories, cartItem.quantity.toString(), cartItem.formattedTotal
            )
            menuBinding.priceText.contentDescription = adaDescription

            // A new listener is set on every bind so it holds this row's holder and item, not
            // those of the row the view showed before.
            menuBinding.totalText.setOnClickListener(
                CartItemClickListener(cartHolder, cartItem)
            )
        }
    }



}
