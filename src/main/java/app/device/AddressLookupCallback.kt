/*
 * Passes a resolved address, or null when none was found, to the owner's location callback.
 */
package app.device

import android.location.Address

class AddressLookupCallback(private val owner: LocationHelper) : (Address?) -> Unit {
	override fun invoke(address: Address?) {
		if (address != null) {
			owner.callback.onAddressResolved(address)
		} else {
			owner.callback.onAddressResolved(null)
		}
	}
}
