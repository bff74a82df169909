/*
 * Single-row cart list changes, each carrying an adapter position; CartAdapterEventObserver maps
 * each kind to the matching RecyclerView notify call.
 */
package app.cart

sealed class AdapterEvent {
    data class ItemInserted(val itemPosition: Int) : AdapterEvent() {
        /**
         * toString adds a CartAdapter prefix to the class name, so logged events read as cart
         * adapter changes.
         */
        override fun toString(): String = "CartAdapterItemInserted(itemPosition=$itemPosition)"
    }

    data class ItemChanged(val itemPosition: Int) : AdapterEvent() {
        override fun toString(): String = "CartAdapterItemChanged(itemPosition=$itemPosition)"
    }

    data class ItemRemoved(val itemPosition: Int) : AdapterEvent() {
        override fun toString(): String = "CartAdapterItemRemoved(itemPosition=$itemPosition)"
    }
}
