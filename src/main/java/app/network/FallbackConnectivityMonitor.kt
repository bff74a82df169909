package app.network

import app.http.ConnectivityMonitor

/**
 * Used when network changes can't be watched (no manager, no permission, or the registration
 * failed): it assumes a connection and has nothing to unregister.
 */
class FallbackConnectivityMonitor : ConnectivityMonitor {
    override fun hasInternetCapability(): Boolean = true

    override fun shutdown() {}
}
