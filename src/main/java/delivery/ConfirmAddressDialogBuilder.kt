/*
 * Fills an alert dialog asking the user to confirm a delivery address. It shows the current
 * delivery address next to the one returned in the delivery response, each under its own label,
 * and ends with a prompt.
 */
package delivery

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.addNegativeButton
import app.ui.helpers.addPositiveButton
import com.alvolio.R
import com.alvolio.delivery.DeliveryAddressDetailsFragment

class ConfirmAddressDialogBuilder(private val fragment: DeliveryAddressDetailsFragment, private val response: CanStoreDeliverResponse,) :
    (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        // Runs on the view model so its string helper and app repository are in scope.
        fragment.deliveryAddressViewModel.run {
            val providerAddress = response.deliveryAddress?.fullAddress
            // Yes passes the same response to ConfirmAddressLambda to save it, and No runs the
            // back-from-instructions handler.
            builder.setMessage(
                resourceUtil.getContextString(R.string.entadr_popup_user_address) +
                    appRepository.getCurrentDeliveryAddress()?.fullAddress + "\n\n" +
                    resourceUtil.getContextString(R.string.entadr_popup_provider_address) +
                    providerAddress + "\n\n" +
                    resourceUtil.getContextString(R.string.entadr_popup_ok_text),
            )
                .addPositiveButton(
                    fragment.resources.getString(
                        R.string.generic_yes,
                    ),
                    ConfirmAddressLambda(fragment, response),
                )
                .addNegativeButton(fragment.resources.getString(R.string.generic_no), BackClickLambda(fragment))
        }
    }
}
