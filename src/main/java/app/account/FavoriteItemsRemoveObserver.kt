/*
 * After a removal succeeds, drops selectedItem from the favorites adapter, redraws the list,
 * clears the selection and posts the empty-state event when no items remain.
 */
package app.account

import androidx.lifecycle.Observer
import com.alvolio.account.FavoriteItemsFragment
import com.alvolio.util.ConsumableEvent
import com.alvolio.webservice.json.MenuItem

class FavoriteItemsRemoveObserver(
    private val fragment: FavoriteItemsFragment
) : Observer<Boolean> {
    override fun onChanged(isRemove: Boolean) = fragment.run {
        if (isRemove) {
            // Remove the item from the view
            (listAdapter.favoriteItems as MutableList<MenuItem>).remove(viewModel.selectedItem)
            listAdapter.notifyDataSetChanged()
            viewModel.selectedItem = null

            if (listAdapter.itemCount == 0) {
                // Show the empty view
                viewModel.isEmptyEvent.value = ConsumableEvent(true)
            }
        }
    }
}
