/*
 * Runs LocaleManager against the default shared preferences under a de-DE device locale, which
 * these tests treat as unsupported. LocaleManager is a process-wide object, so each test first
 * resets its override flag and clears the preferences. Each test then saves or omits language_key
 * and country, and reads the locale back from the context wrapContext returns and from the
 * object's fields.
 */
package app.factory

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The locale the app runs in after the first-run country and language pick (job 3). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "de-rDE")
class LocaleManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun freshProcess() {
        // The flag is reset so that a value left set by an earlier test cannot change how
        // wrapContext picks the locale.
        LocaleManager.localeOverridden = false
        prefs.edit().clear().commit()
    }

    @Test
    fun savedCountryAndLanguageWinOverAnUnsupportedDeviceLocale() {
        // Saved es and MX give the locale es_MX, and wrapContext also sets the shared country
        // field to MX.
        prefs.edit().putString("language_key", "es").putString("country", "MX").commit()
        val context = LocaleManager.wrapContext(app)
        assertEquals("es_MX", context.resources.configuration.locales.get(0).toString())
        assertEquals("MX", LocaleManager.country)
    }

    @Test
    fun nothingSavedOnAnUnsupportedDeviceLocaleFallsBackToUsEnglish() {
        LocaleManager.wrapContext(app)
        assertEquals("en", LocaleManager.language)
        assertEquals("US", LocaleManager.country)
        // cultureCode joins language and country with a hyphen: en and US give en-US.
        assertEquals("en-US", LocaleManager.cultureCode)
    }

    @Test
    fun aPickIsSavedAndKeptForLaterContexts() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LocaleManager.saveAndApplyLocale(activity, "fr", "CA")
        assertEquals("fr", prefs.getString("language_key", null))
        assertEquals("CA", prefs.getString("country", null))
        // Overwriting the saved country after the pick does not change later contexts, which still
        // come out as fr_CA.
        prefs.edit().putString("country", "US").commit()
        assertEquals("fr_CA", LocaleManager.wrapContext(app).resources.configuration.locales.get(0).toString())
    }
}
