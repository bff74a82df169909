/*
 * Shows favorite menu items in a RecyclerView and binds each row's data-binding layout to its
 * MenuItem. Removal goes to the fragment through the RemoveFavoriteItemCallback interface in two
 * ways. Each row layout gets the callback as its viewModel variable when it is created. Each bind
 * also adds an accessibility action, labelled with the remove-favorite string, that calls
 * removeItem for that row's item.
 */
package app.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.ListItemFavoriteItemBinding
import com.alvolio.R
import com.alvolio.account.FavoriteItemsFragment
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.MenuItem

class FavoriteItemsAdapter(
    val favoriteItems: List<MenuItem>,
    removeFavoriteItemCallback: FavoriteItemsFragment,
    private val resourceUtil: ResourceUtil,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Passing the fragment here compiles only because FavoriteItemsFragment implements
     * RemoveFavoriteItemCallback.
     */
    private val removeCallback: RemoveFavoriteItemCallback = removeFavoriteItemCallback
    override fun getItemCount(): Int = favoriteItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FavoriteItemViewHolder.
        val holder = holder as FavoriteItemViewHolder
        var favoriteItem = favoriteItems[position]
        val itemBinding = holder.binding
        itemBinding.menuItem = favoriteItem
        val actionLabel = holder.resourceUtil.getContextString(R.string.favs_popup_title_remove_fav)
        ViewCompat.addAccessibilityAction(
            itemBinding
                .rootLayout,
            actionLabel,
        ) { _, _ ->
            removeCallback.removeItem(favoriteItem)
            // Returning true reports the accessibility action as handled.
            true
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding =
            ListItemFavoriteItemBinding.inflate(inflater, parent, false)

        itemBinding.viewModel = removeCallback

        return FavoriteItemViewHolder(itemBinding, removeCallback, resourceUtil)
    }
}
