/*
 * Chooses a connectivity monitor: a NetworkMonitor when the ConnectivityManager service exists and
 * ACCESS_NETWORK_STATE is granted, otherwise a FallbackConnectivityMonitor. Any exception from
 * building the NetworkMonitor also yields the fallback, so callers always get a monitor and never
 * see the failure.
 */
package app.http

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import app.network.FallbackConnectivityMonitor

object NetworkMonitorFactory {

    @JvmStatic
    fun createNetworkMonitor(
        context: Context,
        listener: ConnectivityMonitor.ConnectivityListener
    ): ConnectivityMonitor {

        val connectivityManager: ConnectivityManager? =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java)

        // Both checks run before construction, so a missing service or permission never reaches
        // NetworkMonitor.
        if (connectivityManager != null &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return try {
                NetworkMonitor(connectivityManager, listener)
            } catch (error: Exception) {
                //Unable to register for network changes
                FallbackConnectivityMonitor()
            }
        }
        return FallbackConnectivityMonitor() //Cant collect network monitor data
    }


}
