package com.alvolio.startup

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.preference.PreferenceManager
import com.alvolio.R
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.main.MainActivity
import com.alvolio.views.TosPpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartGateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /** Launches the app as a returning user (terms accepted) and returns what it starts next, if anything. */
    private fun launch(): Intent? {
        prefs.edit().putString("selectedEnvironment", "CUSTOM").putString("customEndpointURL", BackendStandIn.start().baseUrl())
            .putBoolean("TosPp", true).putString("country", "US").putString("language_key", "en").commit()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, StartUpActivity::class.java)
        val start = Robolectric.buildActivity(StartUpActivity::class.java, intent).setup().get()
        for (i in 0 until 40) {
            // Legacy graphics never make the window visible; the host shows the screen as a device would.
            shown(start.window.decorView)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
            shadowOf(start).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun shown(view: View) {
        view.onVisibilityAggregated(view.isShown)
        if (view is ViewGroup) (0 until view.childCount).forEach { shown(view.getChildAt(it)) }
    }

    /** The gate passes (app version above the forced one), a session starts and the splash leads home. */
    @Test
    fun returningUserPassesTheGateToHome() {
        assertEquals(MainActivity::class.java.name, launch()!!.component!!.className)
        assertTrue(!prefs.getString("session_id", null).isNullOrEmpty())
    }

    /** A second launch in the same process passes the gate again: it reaches home, and a forced update still stops it. */
    @Test
    fun aSecondLaunchInTheSameProcessPassesTheGateAgain() {
        assertEquals(MainActivity::class.java.name, launch()!!.component!!.className)
        assertEquals(MainActivity::class.java.name, launch()!!.component!!.className)
        CheckoutScreens.remoteConfig(mapOf("forced_android_app_version" to "99.0.0"))
        assertNull(launch())
    }

    /** A remote forced version above the app's stops the start at the update dialog. */
    @Test
    fun olderAppVersionIsStoppedByTheForceUpdateDialog() {
        CheckoutScreens.remoteConfig(mapOf("forced_android_app_version" to "99.0.0"))
        assertNull(launch())
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals(app.getString(R.string.error_force_update_text_android), message!!.text.toString())
    }

    /** A forced version left empty (the key unset remotely) forces no update: the start goes on home. */
    @Test
    fun anEmptyForcedVersionLetsTheStartGoHome() {
        CheckoutScreens.remoteConfig(mapOf("forced_android_app_version" to ""))
        assertEquals(MainActivity::class.java.name, launch()!!.component!!.className)
    }

    /** At the first start, back on the terms screen (reached through the country choice) returns to the country choice; each screen is seen whole. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun backOnTheTermsReturnsToTheCountryChoice() {
        prefs.edit().putString("selectedEnvironment", "CUSTOM").putString("customEndpointURL", BackendStandIn.start().baseUrl()).commit()
        val start = Robolectric.buildActivity(StartUpActivity::class.java, Intent(app, StartUpActivity::class.java)).setup().get()
        val screen = {
            testsupport.Screens.settle()
            (start.supportFragmentManager.findFragmentById(R.id.startup_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
        }
        assertTrue(screen() is CountrySelectFragment)
        assertEquals(emptyList<String>(), testsupport.Screens.drawn(start.window.decorView))
        testsupport.Screens.views(start.window.decorView).filterIsInstance<Button>().first { it.isShown && it.isEnabled }.performClick()
        screen()
        val countries = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(emptyList<String>(), testsupport.Screens.drawn(countries))
        testsupport.Screens.views(countries).filterIsInstance<RecyclerView>().first().getChildAt(0).performClick()
        assertTrue(screen() is TosPpFragment)
        // Each box stands beside its own "I have read the ..." line.
        assertEquals(emptyList<String>(), testsupport.Screens.drawn(start.window.decorView))
        start.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen() is CountrySelectFragment)
        assertFalse(start.isFinishing)
    }
}
