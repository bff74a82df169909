/*
 * Keeps the adapter's "FAV" category in step with a set of favorite changes. Each favorite is
 * added to that category, which is created at favoritesPosition when absent. Each non-favorite is
 * dropped from it and unmarked in every other category. Nothing happens while fragment.menuAdapter
 * is null, and headers and data are refreshed after every item rather than once per set.
 */
package app.storemenu

import com.alvolio.R
import com.alvolio.storemenu.OnlineStoreMenuFragment
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.MenuType
import com.alvolio.webservice.json.add
import app.ui.helpers.toStringOrEmpty

internal class FavoriteItemsUpdater(
    private val fragment: OnlineStoreMenuFragment,
    ) : (Set<MenuItem>) -> Unit {

    override fun invoke(favoriteItems: Set<MenuItem>) {
        favoriteItems.forEach { item ->
          if (item.isFavorite) {
              fragment.menuAdapter?.run {
                  val menuType = findFavoritesMenuType()

                  // Check to see if the item already exist in the favorite category, if so do nothing
                  val duplicateItemsExist = menuType?.menuItems?.filter {
                      // Duplicates are matched by itemDescription, not favoriteId, so two
                      // different items with the same description count as one.
                      it.itemDescription == item.itemDescription
                  }
                  if (menuType != null) {
                      if (duplicateItemsExist.isNullOrEmpty()) {
                          menuType.add(item)
                        }
                  } else {
                        // With no favorites category yet, a new one holding only this item is
                        // inserted at favoritesPosition; a missing context yields an empty title
                        // through toStringOrEmpty.
                        val title = context?.resources?.getString(R.string.myacct_favorites)
                        menuTypes.add(
                          favoritesPosition,
                          MenuType(
                                "FAV",
                                arrayListOf(item),
                              title.toStringOrEmpty(),
                            ),
                        )
                  }
                  notifyHeaderItems()
                notifyDataSetChanged()
              }
          } else {
              fragment.menuAdapter?.run {
                  // If the item isn't a favorite, remove the item from the favorite category
                  var itemToDelete: MenuItem? = null
                  // Matching is by favoriteId across all categories: the copy inside "FAV" is
                  // remembered for removal, while copies elsewhere are unmarked in place and their
                  // favoriteId reset to 0.
                  menuTypes.forEach { menuType ->
                      menuType.menuItems?.forEach { menuItem ->
                          if (item.favoriteId == menuItem.favoriteId) {
                              if (menuType.itemType == "FAV") {
                                  // If several "FAV" entries match, only the last one seen is kept
                                  // for removal.
                                  itemToDelete = menuItem
                              } else {
                                  menuItem.isFavorite = false
                                  menuItem.favoriteId = 0
                              }
                          }
                      }
                  }
                  if (itemToDelete != null) {
                      findFavoritesMenuType()?.run {
                          if (!menuItems.isNullOrEmpty()) {
                              menuItems?.remove(itemToDelete as MenuItem)
                          }

                          // Once the category is left empty, it is removed from menuTypes so no
                          // empty favorites header remains.
                          if (menuItems?.isEmpty() == true) {
                              val favoriteCategoryIndex = menuTypes.indexOfFirst {
                                  it.itemType == "FAV"
                              }
                              if (favoriteCategoryIndex != -1 && favoriteCategoryIndex <= menuTypes.size) {
                                  menuTypes.removeAt(favoriteCategoryIndex)
                              }
                          }
                      }
                  }
                  notifyHeaderItems()
                  notifyDataSetChanged()
              }
          }
      }
  }
}
