/*
 * Handles a service-type request from the favorites screen: if remote config enables the delivery
 * button, it shows the service-type bottom sheet, otherwise it selects pickup straight away.
 */
package app.account

import androidx.appcompat.app.AppCompatActivity
import com.alvolio.account.FavoriteItemsFragment
import draritia.ServiceTypeBottomSheet

class ServiceTypeLambda(private val fragment: FavoriteItemsFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The Boolean argument is never read; a missing delivery-options config counts as disabled
        // because of the == true check.
        if (fragment.viewModel.firebaseRemoteConfigHelper.getDeliveryProviderOptions()?.enableDeliveryButton == true) {
            ServiceTypeBottomSheet().showNow(
                (fragment.activity as AppCompatActivity).supportFragmentManager,
                "ServiceTypeFragment",
            )
        } else {
            fragment.menuViewModel.selectPickup()
        }
    }
}
