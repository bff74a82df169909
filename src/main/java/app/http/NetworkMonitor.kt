/*
 * Reports whether any network offers internet access to a listener. The constructor registers the
 * callback at once, so notices can arrive as soon as the object exists, and shutdown() unregisters
 * it. hasInternetCapability() answers on demand by scanning the current networks.
 */
package app.http

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkMonitor(private val connectivityManager: ConnectivityManager, private val listener: ConnectivityMonitor.ConnectivityListener): ConnectivityMonitor {
    /**
     * Declared before init, so it is already set when registration runs, since Kotlin runs
     * initializers in source order.
     */
    private val callback: ConnectivityManager.NetworkCallback = object: ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyAvailability(network, true)
        }

        override fun onLost(network: Network) {
            notifyAvailability(network, false)
        }
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )
    }

    override fun hasInternetCapability(): Boolean {
        return hasInternet(connectivityManager.allNetworks)
    }

    private fun hasInternet(allNetworks: Array<Network>): Boolean {
        // Networks with null capabilities count as having no internet, and an empty array gives
        // false.
        return allNetworks.any { connectivityManager.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true }
    }

    // The changed network counts with its new state, the others with their current capabilities.
    private fun notifyAvailability(networkChanged: Network, available: Boolean) {
        // A network being lost may still be listed, so its passed state replaces a capability
        // lookup. For example, if A is lost and B still has internet, the result is true.
        val networkAvailability = connectivityManager.allNetworks.any { if (it == networkChanged) available else connectivityManager.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true }
        listener.onConnectivityChanged(networkAvailability)
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
