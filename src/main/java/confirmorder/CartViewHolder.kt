package confirmorder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemConfirmOrderCartBinding
import app.databinding.ContentBaseBinding
import app.databinding.FooterItemBinding

/**
 * ViewHolder for the confirm order list: holds the binding of a cart row or a footer row,
 * and no binding for the blank spacer.
 */
internal class CartViewHolder : RecyclerView.ViewHolder {
    @JvmField
    val cartItemBinding: ListItemConfirmOrderCartBinding?

    @JvmField
    val orderInProgressBinding: FooterItemBinding?

    constructor(itemBinding: ListItemConfirmOrderCartBinding) : super(itemBinding.root) {
        cartItemBinding = itemBinding
        orderInProgressBinding = null
    }

    constructor(itemBinding: FooterItemBinding) : super(itemBinding.root) {
        orderInProgressBinding = itemBinding
        cartItemBinding = null
    }

    constructor(itemBinding: ContentBaseBinding) : super(itemBinding.root) {
        cartItemBinding = null
        orderInProgressBinding = null
    }
}
