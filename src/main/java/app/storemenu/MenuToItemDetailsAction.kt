/*
 * Navigation directions from the menu to item details, carrying the chosen MenuItem and whether
 * the online menu opened it.
 */
package app.storemenu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvolio.R
import com.alvolio.webservice.json.MenuItem
import java.io.Serializable

data class MenuToItemDetailsAction(
    val selectedMenuItem: MenuItem,
    val fromOnlineMenu: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_menu_to_item_details

    /**
     * A new Bundle is built on every read. If MenuItem's class implements Parcelable, the item is
     * stored as Parcelable, and this check wins when both interfaces apply. Otherwise it is stored
     * as Serializable. If neither applies, UnsupportedOperationException is thrown and no bundle
     * is returned.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(
                    MenuItem::class.java
                ) -> putParcelable("selectedMenuItem", selectedMenuItem as Parcelable)

                Serializable::class.java.isAssignableFrom(
                    MenuItem::class.java
                ) -> putSerializable("selectedMenuItem", selectedMenuItem as Serializable)

                else -> throw UnsupportedOperationException(MenuItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Written after the item, so this flag only reaches a returned bundle once the item
            // has been stored.
            putBoolean("fromOnlineMenu", this@MenuToItemDetailsAction.fromOnlineMenu)
        }

    /**
     * The text names the action rather than the class, so log output reads as a navigation action.
     */
    override fun toString(): String =
        "ActionMenuToItemDetails(selectedMenuItem=$selectedMenuItem, fromOnlineMenu=$fromOnlineMenu)"
}
