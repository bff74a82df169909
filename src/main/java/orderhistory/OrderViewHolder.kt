/*
 * Holds one list row for any of four data-binding layouts, with one constructor per layout. Each
 * constructor sets only its own binding and leaves the others null, so callers read whichever
 * binding matches the layout they inflated. The current-order constructor also keeps the remote
 * config helper and registers this holder as its binding's delegate.
 */
package orderhistory

import androidx.recyclerview.widget.RecyclerView
import com.alvolio.util.PhoneUtils
import app.databinding.FooterItemBinding
import app.databinding.ListItemCurrentOrderHistoryBinding
import app.databinding.ListItemFuturePastOrderHistoryBinding
import app.databinding.ListItemMenuOrderBinding
import app.remoteconfig.RemoteConfigHelper

class OrderViewHolder : RecyclerView.ViewHolder {
    val itemBinding: ListItemMenuOrderBinding?
    val detailBinding: FooterItemBinding?
    // The order history list's rows: a current order's row, or a future or past order's compact row.
    var historyBinding: ListItemCurrentOrderHistoryBinding? = null
    var compactItemBinding: ListItemFuturePastOrderHistoryBinding? = null
    /**
     * Set only by the current-order constructor, so reading it from a holder built any other way
     * throws.
     */
    lateinit var firebaseRemoteConfigHelper: RemoteConfigHelper

    constructor(itemBinding: ListItemMenuOrderBinding) : super(itemBinding.root) {
        this.itemBinding = itemBinding
        this.detailBinding = null
    }

    constructor(detailBinding: FooterItemBinding) : super(detailBinding.root) {
        this.itemBinding = null
        this.detailBinding = detailBinding
    }

    constructor(historyBinding: ListItemCurrentOrderHistoryBinding, listener: OrderListBinder, firebaseRemoteConfigHelper: RemoteConfigHelper) : super(historyBinding.root) {
        this.itemBinding = null
        this.detailBinding = null
        this.historyBinding = historyBinding
        this.firebaseRemoteConfigHelper = firebaseRemoteConfigHelper
        historyBinding.setDelegate(this)
    }

    constructor(compactItemBinding: ListItemFuturePastOrderHistoryBinding) : super(compactItemBinding.root) {
        this.itemBinding = null
        this.detailBinding = null
        this.compactItemBinding = compactItemBinding
    }

    // The names the order history row's binding uses to call the order's store.
    val orderHistoryViewHolderDelegate get() = this
    val phoneDialer get() = this

    /**
     * Dials using the row's own context, and the number is passed on even when null.
     */
    fun dial(phoneNumber: String?) = PhoneUtils.dialPhone(itemView.context, phoneNumber)
}
