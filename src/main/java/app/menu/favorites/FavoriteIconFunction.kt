/*
 * Sets the favorite icon's drawable and its accessibility description together from the favorite
 * flag, so the text a screen reader announces matches the icon shown in both branches.
 */
package app.menu.favorites

import com.alvolio.R
import com.alvolio.storemenu.menuitemdetails.MenuItemDetailsFragment

class FavoriteIconFunction(
    private val fragment: MenuItemDetailsFragment,
) : (Boolean) -> Unit {
    /**
     * true shows the filled favorite drawable and false the not-favorite one, each with its own
     * description string.
     */
    override fun invoke(favorite: Boolean) {
        if (favorite) {
            fragment.binding.favoriteIcon.run {
                setImageResource(R.drawable.ic_favorite)
                contentDescription = fragment.getString(R.string.itmdet_ada_favorite_item_content_desc)
            }
        } else {
            fragment.binding.favoriteIcon.run {
                setImageResource(R.drawable.ic_not_favorite)
                contentDescription = fragment.getString(R.string.itmdet_ada_not_favorite_item_content_desc)
            }
        }
    }
}
