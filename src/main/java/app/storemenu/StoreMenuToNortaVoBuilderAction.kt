/*
 * Navigation directions to the NortaVo builder, carrying a required menu item code and an optional
 * MenuItem.
 */
package app.storemenu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvolio.R
import com.alvolio.webservice.json.MenuItem
import java.io.Serializable

data class StoreMenuToNortaVoBuilderAction(
    val menuItemCode: String,
    val menuItem: MenuItem?
) : NavDirections {
    override val actionId: Int = R.id.action_storeMenu_to_nortaVoBuilder

    /**
     * A new Bundle is built on each read. A null menuItem is written as a null value under its key
     * rather than left out.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("menuItemCode", menuItemCode)
            // Parcelable is preferred when MenuItem implements both interfaces. Unlike the item
            // details actions, this when has no else branch. If neither interface applies, the
            // bundle holds only menuItemCode and nothing is thrown.
            when {
                Parcelable::class.java.isAssignableFrom(MenuItem::class.java) -> putParcelable(
                    "menuItem", menuItem as Parcelable?
                )

                Serializable::class.java.isAssignableFrom(MenuItem::class.java) ->
                    putSerializable(
                        "menuItem",
                        menuItem as Serializable?
                    )
            }
        }

    override fun toString(): String =
        "ActionStoreMenuToNortaVoBuilder(menuItemCode=$menuItemCode, menuItem=$menuItem)"
}
