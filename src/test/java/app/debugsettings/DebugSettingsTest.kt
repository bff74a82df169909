/*
 * Exercises the debug screens inside the running app through AccountScreens. AccountScreens starts
 * on a named screen and exposes the activity, the current fragment, the backend and settle(). Each
 * test acts on view bindings, then calls settle() before it checks the default shared preferences
 * or the listed texts. The endpoint tests rest on the preference keys selectedEnvironment and
 * customEndpointURL, which RetrofitProviderTest shows the network layer reading.
 */
package app.debugsettings

import android.app.Activity
import androidx.appcompat.widget.SearchView
import com.chuckerteam.chucker.api.Chucker
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.alvolio.R
import com.alvolio.account.AccountScreens
import com.alvolio.settings.UserSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.alvolio.LceApplication
import stubs.backend.BackendStandIn
import testsupport.Screens

/** The debug screens: the server environment / custom endpoint setting (main graph) and the remote config viewer (settings' debug options). */
@RunWith(RobolectricTestRunner::class)
class DebugSettingsTest {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * Navigates the main graph's nav host straight to the debug settings destination and settles,
     * so the fragment returned is the one now shown. The cast throws if another fragment ends up
     * current.
     */
    private fun debugSettings(screens: AccountScreens): DebugSettingsFragment {
        val host = screens.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.debugSettingsFragment)
        screens.settle()
        return screens.fragment as DebugSettingsFragment
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun customEndpointIsSavedAndABadOneIsRefused() {
        val screens = AccountScreens("UserSettings")
        val debug = debugSettings(screens)
        val spinner = debug.binding.stateSpinner
        // Screens start with CUSTOM selected, and while CUSTOM is selected the address field is
        // shown.
        assertEquals("CUSTOM", spinner.selectedItem)
        assertTrue(debug.binding.addressEditText.isShown)
        // At the 411x891dp size set above, Screens.drawn over the whole decor view must return an
        // empty list.
        assertEquals(emptyList<String>(), Screens.drawn(screens.activity.window.decorView))

        debug.binding.addressEditText.setText("not a url")
        debug.binding.saveButton.performClick()
        screens.settle()
        // The error is read from the enclosing layout, not from the edit text.
        assertEquals("Invalid URL format.", debug.binding.addressLayout.error.toString())
        // The refused entry leaves the saved endpoint as it was.
        assertEquals(screens.backend.baseUrl(), prefs.getString("customEndpointURL", null))

        // A well-formed URL on the save path stores both the environment and the endpoint.
        debug.binding.addressEditText.setText("http://127.0.0.1:9/api/")
        debug.binding.saveButton.performClick()
        screens.settle()
        assertEquals("CUSTOM", prefs.getString("selectedEnvironment", null))
        assertEquals("http://127.0.0.1:9/api/", prefs.getString("customEndpointURL", null))

        // Spinner position 1 is QA. Saving a non-custom environment removes the stored custom
        // endpoint, as the null read below shows.
        spinner.setSelection(1)
        screens.settle()
        debug.binding.saveButton.performClick()
        screens.settle()
        assertEquals("QA", prefs.getString("selectedEnvironment", null))
        assertEquals(null, prefs.getString("customEndpointURL", null))
    }

    /** The endpoint saved here is what the next start talks to (a new process runs LceApplication.onCreate again); the running app keeps its own till then. */
    @Test
    fun savedEndpointIsWhatTheNextStartUses() {
        val screens = AccountScreens("UserSettings")
        // A second backend is started before saving, so the endpoint saved below points at a live
        // server.
        val next = BackendStandIn.start()
        val debug = debugSettings(screens)
        debug.binding.addressEditText.setText(next.baseUrl())
        debug.binding.saveButton.performClick()
        screens.settle()
        // With the first backend stopped, the sign-up below can only succeed against the server
        // whose URL was saved.
        screens.backend.stop()
        (screens.app as LceApplication).onCreate()
        // Signing up after onCreate has run again means isLoggedIn being true shows the account
        // call reached the second server.
        screens.open("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        // Only the saved endpoint's server is up: the account made on the next start is there.
        assertTrue(screens.accounts.isLoggedIn())
        next.stop()
    }

    @Test
    fun remoteConfigValuesAreListedAndSearchedByKey() {
        val screens = AccountScreens("UserSettings")
        (screens.fragment as UserSettingsFragment).binding.actionButton.performClick()
        screens.settle()
        // The action button opens the remote config viewer, which is then looked up in the
        // settingsMainLayout container.
        val frc = screens.activity.supportFragmentManager.findFragmentById(R.id.settingsMainLayout) as FrcDebugFragment
        // The adapter's items are the failure message, so a missing entry shows what was listed
        // instead.
        assertTrue(frc.frcAdapter.items.toString(), FrcDebugValue("API_timeout_seconds", "30") in frc.frcAdapter.items)

        // The query is set without submitting, yet the list is filtered at once. "api_time"
        // matches API_timeout_seconds despite the different case, so the filter ignores case.
        frc.requireView().findViewById<SearchView>(R.id.frc_search)!!.setQuery("api_time", false)
        assertEquals(listOf(FrcDebugValue("API_timeout_seconds", "30")), frc.frcAdapter.items)
    }

    /** The app's calls are listed on the HTTP inspector's own screen (the library's launch intent, as its notification opens it). */
    @Test
    fun appCallsAreListedInTheHttpInspector() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp()
        val intent = Chucker.getLaunchIntent(screens.app)
        // The class name in the intent's component is loaded and narrowed to Activity, so
        // Robolectric can build that activity with the same intent.
        val inspector = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        screens.settle()
        val listed = Screens.texts(inspector.window.decorView)
        // Any listed text containing CreateGenericAccount passes, so the row may show the call's
        // name inside a longer text.
        assertTrue(listed.toString(), listed.any { it.contains("CreateGenericAccount") })
    }
}
