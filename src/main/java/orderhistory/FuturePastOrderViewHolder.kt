/*
 * Holds one order-history row in one of two layouts: the full list item, which also gets a
 * delegate and a remote-config helper, or the compact summary. Each constructor points its
 * binding's viewHolder variable back at this holder, so layout expressions can reach it.
 */
package orderhistory

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemFuturePastOrderHistoryBinding
import app.databinding.OrderSummaryBinding
import app.remoteconfig.RemoteConfigHelper

class FuturePastOrderViewHolder : RecyclerView.ViewHolder {
    /**
     * Exactly one of the two bindings is non-null, depending on which constructor built the
     * holder.
     */
    private val itemBinding: ListItemFuturePastOrderHistoryBinding?
    private val compactItemBinding: OrderSummaryBinding?
    private lateinit var delegate: OrderListBinder

    /**
     * Only the full-item constructor sets this field and delegate, so reading either on a compact
     * holder throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseRemoteConfigHelper: RemoteConfigHelper

    constructor(binding: ListItemFuturePastOrderHistoryBinding, delegate: OrderListBinder, firebaseRemoteConfigHelper: RemoteConfigHelper) : super(binding.root) {
        itemBinding = binding
        compactItemBinding = null
        binding.viewHolder = this
        this.delegate = delegate
        this.firebaseRemoteConfigHelper = firebaseRemoteConfigHelper
    }

    constructor(binding: OrderSummaryBinding) : super(binding.root) {
        itemBinding = null
        compactItemBinding = binding
        binding.viewHolder = this
    }
}
