package com.alvolio.main

import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.preference.PreferenceManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration

/** The home screen as the start leaves it: endpoint on the backend stand-in, country and terms already chosen. */
object Home {
    val prefs: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /** Writes the prefs the start writes (plus [extra]) and opens MainActivity. */
    fun start(extra: SharedPreferences.Editor.() -> Unit = {}): MainActivity {
        val backend = BackendStandIn.start()
        prefs.edit().putString("selectedEnvironment", "CUSTOM").putString("customEndpointURL", backend.baseUrl())
            .putBoolean("TosPp", true).putString("country", "US").putString("language_key", "en").apply(extra).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return activity
    }

    fun settle() = repeat(8) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(50)
    }

    /** The shown button that carries [text]. */
    fun button(root: View, text: String): Button? = views(root).filterIsInstance<Button>().firstOrNull { it.isShown && it.text.toString() == text }

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)
}
