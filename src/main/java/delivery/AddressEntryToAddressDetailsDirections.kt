/*
 * Describes one navigation action, from address entry to address details. actionId picks the
 * action, and arguments packs the single isSmartAddressSelected flag (false by default) into a new
 * Bundle on every read. Equality and hashing depend only on that flag.
 */
package delivery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvolio.R

class AddressEntryToAddressDetailsDirections(val isSmartAddressSelected: Boolean = false) :
    NavDirections {
    override val actionId: Int = R.id.action_addressEntry_to_addressDetails

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isSmartAddressSelected", this.isSmartAddressSelected)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressEntryToAddressDetailsDirections) return false

        if (isSmartAddressSelected != other.isSmartAddressSelected) return false

        return true
    }

    override fun hashCode(): Int {
        return if (isSmartAddressSelected) 1 else 0
    }

    override fun toString(): String {
        return "ActionAddressEntryToAddressDetails(isSmartAddressSelected=$isSmartAddressSelected)"
    }
}
