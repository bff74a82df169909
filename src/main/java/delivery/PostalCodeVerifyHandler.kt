/*
 * After a successful postal code check, opens the verify dialog with the view model's
 * canadaPostalCode under POSTAL_CODE, makes the fragment its callback and logs the screen view; a
 * failed check does nothing.
 */
package delivery

import android.os.Bundle
import com.alvolio.delivery.DeliveryAddressEntryFragment

class PostalCodeVerifyHandler(private val fragment: DeliveryAddressEntryFragment) : (Boolean) -> Unit {
    override fun invoke(verifySuccess: Boolean) {
        if (verifySuccess) {
            with(VerifyPostalCodeDialogFragment()) {
                arguments = Bundle().apply {
                    putString("POSTAL_CODE", fragment.viewModel.canadaPostalCode)
                }
                callback = fragment
                show(fragment.childFragmentManager, "verifyPostalCode")
            }
            fragment.viewModel.deliveryAnalytics.analyticsUtil.logScreenView("SCR_CANZIP")
        }
    }
}
