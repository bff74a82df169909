/*
 * Handles the yes answer of the address confirmation. It saves the response's delivery address as
 * the current delivery address in shared preferences, then updates delivery options from the
 * response.
 */
package delivery

import com.google.android.gms.maps.model.LatLng
import com.alvolio.delivery.DeliveryAddressDetailsFragment

class ConfirmAddressLambda(private val fragment: DeliveryAddressDetailsFragment, private val response: CanStoreDeliverResponse?,) : (Int) -> Unit {
    override fun invoke(id: Int) {
        fragment.deliveryAddressViewModel.apply {
            response?.deliveryAddress?.apply {
                val pref = appRepository.currentDeliveryAddressHelper.sharedPreferencesHelper
                // A (0, 0) position counts as having no coordinates, and both branches write under
                // the same key.
                if (this.latLng != LatLng(0.0, 0.0)) {
                    pref.writeObject(this, appRepository.currentDeliveryAddressHelper.getCurrentDeliveryAddressKey())
                } else {
                    // no coordinates: take them from the current delivery address, if there is one
                    this.longitude = appRepository.getCurrentDeliveryAddress()?.longitude ?: this.longitude
                    this.latitude = appRepository.getCurrentDeliveryAddress()?.latitude ?: this.latitude
                    pref.writeObject(this, appRepository.currentDeliveryAddressHelper.getCurrentDeliveryAddressKey())
                }
            }
            // This sits outside the address block, so it also runs when the response or its
            // address is null.
            updateDeliveryOptions(response)
        }
    }
}
