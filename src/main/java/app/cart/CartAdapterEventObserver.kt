/*
 * Turns AdapterEvent values into notify calls on the fragment's cart adapter: one call for an
 * insert or a change, two for a removal.
 */
package app.cart

import com.alvolio.cart.CartFragment

class CartAdapterEventObserver(val fragment: CartFragment) : Function1<AdapterEvent, Unit> {
    override fun invoke(event: AdapterEvent) {
        if (event is AdapterEvent.ItemInserted) {
            this.fragment.cartAdapter.notifyItemInserted(event.itemPosition)
        } else if (event is AdapterEvent.ItemChanged) {
            this.fragment.cartAdapter.notifyItemChanged(event.itemPosition)
        } else if (event is AdapterEvent.ItemRemoved) {
            val position = event.itemPosition
            this.fragment.cartAdapter.notifyItemRemoved(position)
            // Rows after a removed one shift up, so they are rebound too; removing position 2 with
            // itemCount 5 notifies a change of 5 items starting at 2.
            this.fragment.cartAdapter.notifyItemRangeChanged(position, this.fragment.cartAdapter.itemCount)
        }
    }
}
