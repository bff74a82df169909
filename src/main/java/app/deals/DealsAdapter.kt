/*
 * Feeds the deal list into a RecyclerView and picks a row layout from each deal's template.
 * Image-template deals get DealImageViewHolder and all others get DealViewHolder. Both holders
 * share one view model.
 */
package app.deals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemDealBindingImpl
import app.databinding.ListItemDealImageBinding
import com.alvolio.R

class DealsAdapter(
    private val items: List<DealsPage>?,
    private val viewModel: DealsViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list shows as empty, so no bind ever indexes into it.
        return items?.size ?: 0
    }

    // 1: no template, 2: "DealImage" template, -1: any other template
    override fun getItemViewType(position: Int): Int {
        val deal = items?.get(position)
        // The comparison is case-sensitive, so "dealimage" yields -1. A null deal yields 1 because
        // its template reads as null.
        return if(deal?.template.isNullOrEmpty()) 1 else if(deal?.template.equals("DealImage", false)) 2 else -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recomputes the view type from the position, which matches the type the holder was
        // created for, so the casts line up.
        when (getItemViewType(position)) {
            2 -> (holder as DealImageViewHolder).update(items?.get(position))
            else -> (holder as DealViewHolder).update(items?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Types 1 and -1 both fall to the else branch, so only type 2 gets the image layout.
        return when (viewType) {
            2 -> DealImageViewHolder(
                ListItemDealImageBinding.inflate(inflater, parent, false), viewModel
            )
            else -> DealViewHolder(ListItemDealBindingImpl.inflate(inflater, parent, false), viewModel)
        }
    }
}
