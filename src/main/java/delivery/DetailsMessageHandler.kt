/*
 * Shows a non-empty message, which arrives as an untyped value, as a snackbar on the details
 * parent layout.
 */
package delivery

import com.alvolio.delivery.DeliveryAddressDetailsFragment
import app.ui.helpers.showSnackbar
//Handles any messages for delivery details
class DetailsMessageHandler(
    private val fragment: DeliveryAddressDetailsFragment
) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        // An empty string shows nothing; a null or non-string value makes the cast throw.
        if ((message as String).isNotEmpty()) {
            fragment.run {
                binding.deliveryAddressDetailsParentLayout.showSnackbar(message)
            }
        }
    }
}
