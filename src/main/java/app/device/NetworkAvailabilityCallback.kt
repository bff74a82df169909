/*
 * Keeps the owner's set of active networks in step with connectivity callbacks, adding only
 * networks that report internet capability and removing lost ones; each change schedules a delayed
 * recheck that publishes whether any remain.
 */
package app.device

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import logging.Logger
import com.alvolio.util.AppLogger

/**
 * Observes available network connections, publishing only known internet capable networks.
 */
class NetworkAvailabilityCallback(
	private val owner: NetworkLiveData
) : ConnectivityManager.NetworkCallback() {
	override fun onAvailable(network: Network) {
		super.onAvailable(network)

		try {
			AppLogger.logMessage("Internet connection available: $network")

			val networkCapabilities =
				owner.connectivityManager.getNetworkCapabilities(network)

			// Null capabilities count as no internet, so such a network is not added.
			if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
				owner.activeNetworks.add(network)
				owner.scheduleRecheck()
			}
		} catch (e: Exception) {
			Logger.logError(e)
			AppLogger.logException(e)
		}
	}

	override fun onLost(network: Network) {
		super.onLost(network)

		// Removal runs for every lost network; removing one that was never added leaves the set
		// unchanged.
		owner.activeNetworks.remove(network)
		owner.scheduleRecheck()
	}
}
