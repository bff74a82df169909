/*
 * Shows an error message as a short toast on the details screen; blank messages and a null context
 * show nothing.
 */
package delivery

import android.widget.Toast
import app.ui.helpers.showToast
import com.alvolio.delivery.DeliveryAddressDetailsFragment

class AddressErrorToastLambda(private val fragment: DeliveryAddressDetailsFragment) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        if (!errorMessage.isBlank()) {
            fragment.context?.showToast(Toast.LENGTH_SHORT, errorMessage)
        }
    }
}
