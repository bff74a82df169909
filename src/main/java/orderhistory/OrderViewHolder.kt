package orderhistory

import androidx.recyclerview.widget.RecyclerView
import com.alvolio.util.PhoneUtils
import app.databinding.FooterItemBinding
import app.databinding.ListItemMenuOrderBinding

/**
 * Holds exactly one binding. The other one is always null, depending on which constructor was
 * used.
 */
class OrderViewHolder : RecyclerView.ViewHolder {
    val itemBinding: ListItemMenuOrderBinding?
    val detailBinding: FooterItemBinding?

    constructor(itemBinding: ListItemMenuOrderBinding) : super(itemBinding.root) {
        this.itemBinding = itemBinding
        this.detailBinding = null
    }

    constructor(detailBinding: FooterItemBinding) : super(detailBinding.root) {
        this.itemBinding = null
        this.detailBinding = detailBinding
    }

    // The names the order history row's binding uses to call the order's store.
    val orderHistoryViewHolderDelegate get() = this
    val phoneDialer get() = this

    fun dial(phoneNumber: String?) = PhoneUtils.dialPhone(itemView.context, phoneNumber)
}
