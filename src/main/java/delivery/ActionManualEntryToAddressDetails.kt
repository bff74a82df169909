/*
 * Describes navigation from manual address entry to the address details screen, passing the
 * smart-address flag as a Boolean argument.
 */
package delivery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvolio.R

data class ActionManualEntryToAddressDetails(
    val isSmartAddressSelected: Boolean = false,
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isSmartAddressSelected", this.isSmartAddressSelected)
            return result
        }

    override val actionId: Int = R.id.action_manualEntry_to_addressDetails
}
