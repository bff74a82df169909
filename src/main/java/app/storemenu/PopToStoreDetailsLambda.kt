/*
 * Reacts to the menu items failure flag. When the flag is true, it pops the back stack up to and
 * including storeDetailsFragment. When it is false, it does nothing.
 */
package app.storemenu

import androidx.navigation.fragment.findNavController
import com.alvolio.R
import com.alvolio.storemenu.OfflineStoreMenuFragment

class PopToStoreDetailsLambda(
    private val fragment: OfflineStoreMenuFragment
) : (Boolean) -> Unit {
    override fun invoke(menuItemsFailure: Boolean) {
        if (menuItemsFailure) {
            fragment.findNavController().popBackStack(R.id.storeDetailsFragment, true)
        }
    }
}
