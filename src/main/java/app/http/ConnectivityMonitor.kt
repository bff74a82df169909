package app.http

/**
 * Tells whether the device has a network with internet, and reports changes to a listener until
 * shut down.
 */
interface ConnectivityMonitor {
    fun hasInternetCapability(): Boolean

    fun shutdown()

    interface ConnectivityListener {
        fun onConnectivityChanged(available: Boolean)
    }
}
