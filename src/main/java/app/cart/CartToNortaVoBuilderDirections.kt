/*
 * Navigation directions for the cart-to-builder action that carry a menu item code and an optional
 * menu item, with equality and hashing based on both values.
 */
package app.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alvolio.R
import com.alvolio.webservice.json.MenuItem
import java.io.Serializable

class CartToNortaVoBuilderDirections(val menuItemCode: String, val menuItem: MenuItem?) : NavDirections {

    override val actionId: Int = R.id.action_cart_to_nortaVoBuilder

    /**
     * A new Bundle is built on each read; the item goes in as Parcelable if MenuItem implements
     * it, else as Serializable, else it is left out.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("menuItemCode", this.menuItemCode)
            if (Parcelable::class.java.isAssignableFrom(MenuItem::class.java)) {
                result.putParcelable("menuItem", this.menuItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MenuItem::class.java)) {
                result.putSerializable("menuItem", this.menuItem as Serializable?)
            }
            return result
        }

    override fun hashCode(): Int {
        // Example: when menuItem is null, the hash is menuItemCode.hashCode() times 31.
        val result = this.menuItemCode.hashCode() * 31
        return result + (this.menuItem?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only the exact same class can compare equal, so a subclass instance never does.
        if (other != null && CartToNortaVoBuilderDirections::class.java == other::class.java) {
            val otherCartToNortaVoBuilder = other as CartToNortaVoBuilderDirections
            if (this.menuItemCode != otherCartToNortaVoBuilder.menuItemCode) {
                return false
            }
            return this.menuItem == otherCartToNortaVoBuilder.menuItem
        }
        return false
    }

    override fun toString(): String {
        return "ActionCartToNortaVoBuilder(menuItemCode=" + this.menuItemCode + ", menuItem=" + this.menuItem + ")"
    }
}
