/*
 * Navigation directions from the offline menu to item details. fromOnlineMenu is declared in the
 * body as a constant false, so the generated equals and copy use only selectedMenuItem.
 */
package app.storemenu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvolio.R
import com.alvolio.webservice.json.MenuItem
import java.io.Serializable

data class OfflineMenuToItemDetailsAction(val selectedMenuItem: MenuItem) : NavDirections {

    val fromOnlineMenu: Boolean = false
    override val actionId: Int = R.id.action_offline_menu_to_item_details

    override val arguments: Bundle
        get() {
            var returnValue = Bundle()
            // The flag is put first. Unlike MenuToItemDetailsAction, the bundle here holds it
            // before the item type check runs.
            returnValue.putBoolean("fromOnlineMenu", this.fromOnlineMenu)
            // Parcelable is checked before Serializable, so a MenuItem implementing both is stored
            // as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(MenuItem::class.java)) {
                returnValue.putParcelable("selectedMenuItem", this.selectedMenuItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MenuItem::class.java)) {
                returnValue.putSerializable("selectedMenuItem", this.selectedMenuItem as Serializable)
            } else {
                throw UnsupportedOperationException(MenuItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return returnValue

        }

    /**
     * The constant flag keeps this hash consistent with the generated equals. For example, an item
     * hash of 2 gives 2 * 31 + 0 = 62.
     */
    override fun hashCode(): Int =
        selectedMenuItem.hashCode() * 31 + if (fromOnlineMenu) 1 else 0

    override fun toString(): String =
        "ActionOfflineMenuToItemDetails(selectedMenuItem=$selectedMenuItem, fromOnlineMenu=$fromOnlineMenu)"
}
