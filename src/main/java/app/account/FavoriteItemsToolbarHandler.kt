/*
 * A callback that, given true, paints the favorites container and the system navigation bar orange
 * and clears the toolbar title; false changes nothing.
 */
package app.account

import app.ui.helpers.setBackgroundColorRes
import com.alvolio.R
import com.alvolio.account.FavoriteItemsFragment
import com.alvolio.navigation.MainNavigationActivity

class FavoriteItemsToolbarHandler(private val fragment: FavoriteItemsFragment) : (Boolean) -> Unit {
    override fun invoke(shouldApply: Boolean) {
        if (shouldApply) {
            setBackgroundColorRes(R.color.lce_orange, fragment.binding.container)
            // The color goes through resourceUtil because the window needs a color value, not a
            // resource id.
            fragment.requireActivity().window.navigationBarColor = fragment.resourceUtil.getResourceColor(R.color.lce_orange)
            (fragment.activity as MainNavigationActivity).setupToolbarTitle(title = "")
        }
    }
}
