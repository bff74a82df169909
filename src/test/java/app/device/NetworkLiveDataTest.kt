/*
 * Checks that NetworkLiveData registers its network callback even when no network is active at the
 * moment it is observed. Robolectric's ConnectivityManager shadow clears the active network and
 * then counts the registered callbacks.
 */
package app.device

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.prefs.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The screens' connection flag: watched while offline, it still hears of a connection that comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLiveDataTest {
    @Test
    fun startedOfflineItStillListensForTheConnection() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val network = NetworkLiveData(app, PreferenceStore(app.getSharedPreferences("test", Context.MODE_PRIVATE)))

        // observeForever makes the live data active without a lifecycle owner, and becoming active
        // is what leads to registration.
        network.observeForever { }

        // Exactly one callback is registered, although the device reports no active network.
        assertEquals(1, shadowOf(connectivity).networkCallbacks.size)
    }
}
