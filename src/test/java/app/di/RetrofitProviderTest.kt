/*
 * Builds a fresh RetrofitProvider over a PreferencesBuildConfig that reads a private preferences
 * file, so each base URL read reflects the preferences at that moment. The test moves through
 * three settings in order: CUSTOM with a stored endpoint, then QA, then no environment saved.
 */
package app.di

import android.app.Application
import app.config.ConfigStub
import app.device.PreferencesBuildConfig
import app.prefs.PreferenceStore
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The backend the app talks to follows the environment setting (the start points it here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitProviderTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("env", 0)

    /**
     * A new config and provider are made on every call, so nothing cached from an earlier read can
     * hide a changed preference.
     */
    private fun baseUrl(): String {
        val config = PreferencesBuildConfig(PreferenceStore(prefs), ConfigStub())
        return RetrofitProvider(RetrofitModule(), { OkHttpClient() }, { config }).get().baseUrl().toString()
    }

    @Test
    fun customEnvironmentUsesTheStoredEndpointAndOthersTheirOwn() {
        prefs.edit().putString("selectedEnvironment", "CUSTOM").putString("customEndpointURL", "http://127.0.0.1:8099/json/").commit()
        assertEquals("http://127.0.0.1:8099/json/", baseUrl())
        // QA ignores the customEndpointURL still stored from the step above.
        prefs.edit().putString("selectedEnvironment", "QA").commit()
        assertEquals("https://test-mobileservices.example/MobileService.svc/json/", baseUrl())
        // With the key removed, the production URL is used as the default.
        prefs.edit().remove("selectedEnvironment").commit()
        assertEquals("https://mobileservices.example/MobileService.svc/json/", baseUrl())
    }
}
