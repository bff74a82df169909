/*
 * Reacts to a boolean signal from the order history screen. When it is true, it either opens the
 * service-type bottom sheet or selects pickup at once, depending on a remote config flag. When it
 * is false, it does nothing.
 */
package orderhistory

import androidx.appcompat.app.AppCompatActivity
import draritia.ServiceTypeBottomSheet

internal class DeliveryOptionsHandler(private val fragment: OrderHistoryFragment) : Function1<Boolean, Unit> {
    override fun invoke(screenTrackingChangeScreenLogEvent: Boolean) {
        if (screenTrackingChangeScreenLogEvent) {
            // The flag must be exactly true. Null options or a null flag fall through to pickup.
            if (fragment.orderHistoryViewModel.remoteConfigHelper.getDeliveryProviderOptions()?.enableDeliveryButton == true) {
                val fragmentTypeFragment = ServiceTypeBottomSheet()
                fragmentTypeFragment.showNow((fragment.activity as AppCompatActivity).supportFragmentManager, "ServiceTypeFragment")
            } else {
                fragment.orderViewModel.selectPickup()
            }
        }
    }
}
