/*
 * Publishes as LiveData whether an internet-capable network is present. While it has observers it
 * registers a NetworkAvailabilityCallback, which fills activeNetworks, and after each change the
 * value is posted five seconds later from whether that set is non-empty. The callback is
 * unregistered when the last observer leaves.
 */
package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import logging.Logger
import app.prefs.PreferenceStore
import com.alvolio.util.AppLogger
import java.util.LinkedHashSet

class NetworkLiveData(context: Context, private val sharedPreferencesHelper: PreferenceStore) :
	LiveData<Boolean?>() {

	val connectivityManager =
		context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
	/**
	 * Shared with the callback, which adds and removes entries; only whether it is empty is ever
	 * read.
	 */
	val activeNetworks = LinkedHashSet<Network>()

	private lateinit var networkCallback: NetworkAvailabilityCallback

	fun scheduleRecheck() {
		// Each call posts its own delayed check, so several quick changes lead to several posts,
		// each reading the set as it is at that moment.
		Handler(Looper.getMainLooper()).postDelayed({ postValue(activeNetworks.isNotEmpty()) }, 5000)
	}

	override fun onActive() {
		try {
            // With no active network, the delayed recheck reports false; the callback is still
            // registered, so a connection that comes back is reported.
            if (connectivityManager.activeNetworkInfo == null) {
                scheduleRecheck()
            }

			// Registers a network callback to track connection changes.
			networkCallback = NetworkAvailabilityCallback(this)

			val networkRequest =
				NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
			connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
		} catch (e: Exception) {
			Logger.logError(e)
			AppLogger.logException(e)
		}
	}

	override fun onInactive() {
		try {
			connectivityManager.unregisterNetworkCallback(networkCallback)
		} catch (e: Exception) {
			Logger.logError(e)
			AppLogger.logException(e)
		}
	}
}
