package com.alvolio.startup

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.alvolio.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartGateTest {
    /** Terms already accepted: the gate passes (app version above the forced one), a session starts and the splash leads home. */
    @Test
    fun returningUserPassesTheGateToHome() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putString("selectedEnvironment", "CUSTOM").putString("customEndpointURL", BackendStandIn.start().baseUrl())
            .putBoolean("TosPp", true).putString("country", "US").putString("language_key", "en").commit()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, StartUpActivity::class.java)
        val start = Robolectric.buildActivity(StartUpActivity::class.java, launch).setup().get()
        var next: Intent? = null
        for (i in 0 until 40) {
            // Legacy graphics never make the window visible; the host shows the screen as a device would.
            shown(start.window.decorView)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
            next = shadowOf(start).nextStartedActivity ?: continue
            break
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(!prefs.getString("session_id", null).isNullOrEmpty())
    }

    private fun shown(view: View) {
        view.onVisibilityAggregated(view.isShown)
        if (view is ViewGroup) (0 until view.childCount).forEach { shown(view.getChildAt(it)) }
    }
}
