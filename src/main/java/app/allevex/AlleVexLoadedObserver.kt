/*
 * Reacts to a loaded list of favorite orders by building a non-compact adapter with the fragment
 * as listener. It then attaches the adapter to the list view and applies a white background, a
 * white navigation bar and the favorites toolbar title. The orders value must not be null.
 */
package app.allevex

import com.alvolio.R
import com.alvolio.allevex.FavoriteOrder
import com.alvolio.allevex.AlleVexFragment
import com.alvolio.navigation.MainNavigationActivity
import app.ui.helpers.setBackgroundColorRes
class AlleVexLoadedObserver(
    private val fragment: AlleVexFragment
) : (List<FavoriteOrder>?) -> Unit {
    override fun invoke(orders: List<FavoriteOrder>?) {
        fragment.adapter = AlleVexAdapter(
            alleVex = orders!!,
            listener = fragment,
            resourceUtil = fragment.resourceUtil,
            compactMode = false
        )
        setBackgroundColorRes(
            R.color.white,
            fragment.binding.favOrdersLayout
        )
        // The adapter is kept on the fragment so RemovedOrderObserver can later edit its list.
        fragment.binding.favList.adapter = fragment.adapter
        fragment.requireActivity().window.navigationBarColor =
            fragment.resourceUtil.getResourceColor(R.color.android_white)

        (fragment.activity as MainNavigationActivity).binding.setToolbarTitle(
            fragment.getString(R.string.favs_favorite_items)
        )
    }
}
