/*
 * Each row is a reorder_item inflated through data binding and handed both its own item and the
 * shared CartViewModel, so the row layout can read the item's fields and the view model's menu
 * display settings and strings.
 */
package app.reorder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PreviousOrderBinding
import com.alvolio.R
import com.alvolio.webservice.json.PreviousOrderItem

/**
 * The rows of the reorder screen: one reorder_item per item of the previous order.
 */
class PreviousOrderAdapter(
    private val items: List<PreviousOrderItem>,
    private val viewModel: CartViewModel,
) : RecyclerView.Adapter<PreviousOrderAdapter.Holder>() {

    class Holder(val binding: PreviousOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    /**
     * The row is inflated unattached; RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.reorder_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setOrderItem(items[position])
        holder.binding.setItemViewModel(viewModel)
        // This applies the new item now rather than on the next frame, so a recycled row is not
        // measured with the old item's content.
        holder.binding.executePendingBindings()
    }
}
