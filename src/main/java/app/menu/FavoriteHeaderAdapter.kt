/*
 * Shows exactly one header row, which reads the favorite-orders string. onCreateViewHolder
 * inflates menu_header through data binding and hands its text view and the ResourceUtil to a
 * FavoriteHeaderViewHolder. onBindViewHolder sets the text on every bind.
 */
package app.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuHeaderBinding
import com.alvolio.R
import com.alvolio.util.ResourceUtil

class FavoriteHeaderAdapter(@JvmField val resourceUtil: ResourceUtil) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the item view itself.
        val menuHeaderBinding: MenuHeaderBinding = DataBindingUtil.inflate(
            inflater, R.layout.menu_header, parent, false
        )
        val titleView: TextView = menuHeaderBinding.textView
        return FavoriteHeaderViewHolder(titleView, resourceUtil)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only FavoriteHeaderViewHolder.
        val headerHolder = holder as FavoriteHeaderViewHolder
        headerHolder.titleView.text =
            headerHolder.resourceUtil.getContextString(R.string.favord_favorite_orders)
    }

    override fun getItemCount(): Int {
        return 1
    }
}
