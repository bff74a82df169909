/*
 * Holds a favorite item's binding, removal callback and ResourceUtil, and passes the binding's
 * root view to RecyclerView.ViewHolder.
 */
package app.account

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ListItemFavoriteItemBinding
import com.alvolio.util.ResourceUtil

internal class FavoriteItemViewHolder(
    val binding: ListItemFavoriteItemBinding,
    val favoriteItemCallback: RemoveFavoriteItemCallback,
    val resourceUtil: ResourceUtil,
) : RecyclerView.ViewHolder(binding.root)
