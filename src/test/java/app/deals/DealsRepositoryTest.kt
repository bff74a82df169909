/*
 * Drives DealsRepository against the local backend and remote config from BackendServices. The
 * test sets the locale on the shared LocaleManager object, publishes config entries keyed by that
 * locale, fetches, and then reads the cached deals. A second fetch, made after the feature flag is
 * turned off, must clear what the first fetch stored.
 */
package app.deals

import android.app.Application
import testsupport.BackendServices
import app.delivery.CoroutinesDispatcherProvider
import app.factory.LocaleManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The deals list: with the deals feature on, the country's deals file is read and kept per locale. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealsRepositoryTest {
    private val services = BackendServices()
    private val remoteConfigHelper = services.component.getApiClient()
    private val repository = DealsRepository(CoroutinesDispatcherProvider(), services.component.sharedPrefsProvider.get(), remoteConfigHelper, LocaleManager)

    @After
    fun stop() = services.stop()

    @Test
    fun theDealsFileIsKeptForTheLocaleOnlyWhileTheFeatureIsOn() {
        // The config keys below carry these values in lowercase ("us_…", "en_us_…"), so changing
        // the country or language here means renaming those keys too.
        LocaleManager.country = "US"
        LocaleManager.language = "en"
        services.remoteConfig(mapOf(
            "us_top_menu_settings" to """{"hasDealsFeature":true}""",
            "en_us_country_config_urls" to """{"deals_json":"${services.backend.rootUrl()}deals.json"}""",
        ))
        runBlocking { repository.fetchInAppDealsData() }
        val deals = repository.getInAppDeals()!!
        assertEquals("Two for Tuesday", deals.first().title)

        // This time only the flag entry is given. The null read below shows that a fetch with the
        // feature off drops the deals kept by the earlier fetch.
        services.remoteConfig(mapOf("us_top_menu_settings" to """{"hasDealsFeature":false}"""))
        runBlocking { repository.fetchInAppDealsData() }
        assertNull(repository.getInAppDeals())
    }
}
