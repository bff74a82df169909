/*
 * Lets the favorites list ask its owner to remove one MenuItem.
 */
package app.account

import com.alvolio.webservice.json.MenuItem

interface RemoveFavoriteItemCallback {
    fun removeItem(item: MenuItem)
}
