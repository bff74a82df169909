/*
 * Rebuilds the favorites screen whenever a new list arrives. A fresh adapter replaces the old one,
 * and the background, navigation bar color and activity title are reset each time.
 */
package app.account

import androidx.lifecycle.Observer
import com.alvolio.R
import com.alvolio.account.FavoriteItemsFragment
import com.alvolio.navigation.MainNavigationActivity
import com.alvolio.webservice.json.MenuItem
import app.ui.helpers.setBackgroundColorRes

class FavoriteItemsObserver(
    private val fragment: FavoriteItemsFragment
) : Observer<List<MenuItem>> {
    override fun onChanged(favoriteItems: List<MenuItem>) = fragment.run {
        // listAdapter is kept on the fragment because FavoriteItemsRemoveObserver later edits its
        // list in place.
        listAdapter = FavoriteItemsAdapter(favoriteItems, fragment, resourceUtil)
        binding.recyclerView.adapter = listAdapter
        setBackgroundColorRes(R.color.white, binding.container)
        requireActivity().window.navigationBarColor = resourceUtil.getResourceColor(R.color.android_white)
        (activity as MainNavigationActivity).binding.setTitle(getString(R.string.favs_favorite_items))
    }
}
