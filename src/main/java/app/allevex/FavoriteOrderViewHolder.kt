/*
 * Keeps a row's binding together with the resource helper and compact flag that the adapter reads
 * while binding, plus the row's context.
 */
package app.allevex

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alvolio.util.ResourceUtil
import app.databinding.FavoriteOrderItemBindingBase

class FavoriteOrderViewHolder(
    val binding: FavoriteOrderItemBindingBase,
    val resourceUtil: ResourceUtil,
    val compactMode: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context
}
