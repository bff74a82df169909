package app.device

import android.location.Address
import app.location.GeoPoint

/**
 * Callbacks for a location lookup that report the resolved address, completion and failure.
 */
interface LocationCallback {

	/**
	 * Resolved address to be used for proper handling from business logic.
	 */
	fun onAddressResolved(address: Address?)

	fun onFinished()

	fun onLocationError(location: GeoPoint?)
}
