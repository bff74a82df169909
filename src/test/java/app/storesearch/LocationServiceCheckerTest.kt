/*
 * Toggles the GPS and network providers on Robolectric's LocationManager shadow and reads
 * LocationServiceChecker after each change. The cases covered are neither provider on, network
 * only, and GPS only. One checker is made before any toggling and reused, so each call reflects
 * the provider state at the time of the call.
 */
package app.storesearch

import android.app.Application
import android.location.LocationManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Store search offers "use my location" only while the device can locate: GPS or network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationServiceCheckerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locations = shadowOf(app.getSystemService(LocationManager::class.java))

    @Test
    fun locationIsOnWhileEitherProviderIs() {
        val checker = LocationServiceChecker(app)
        // The location setting stays on throughout; only the providers change.
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // With both providers off, the result is false even though location is on.
        assertFalse(checker.isLocationEnabled())

        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        assertTrue(checker.isLocationEnabled())

        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // GPS alone is enough once the network provider is off again.
        assertTrue(checker.isLocationEnabled())
    }
}
