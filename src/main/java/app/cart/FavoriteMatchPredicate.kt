/*
 * Matches a pair whose first value equals the menu item's code and whose second item shares its
 * favoriteId.
 */
package app.cart

import com.alvolio.webservice.json.MenuItem

class FavoriteMatchPredicate(
    private val menuItem: MenuItem
) : (Pair<*, MenuItem>) -> Boolean {

    override fun invoke(it: Pair<*, MenuItem>): Boolean {
        return it.first == menuItem.menuItemCode && it.second.favoriteId == menuItem.favoriteId

    }

}
