package com.alvolio.main

import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.preference.PreferenceManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testsupport.Screens
import java.time.Duration

/** The home screen as the start leaves it: endpoint on the backend stand-in, country and terms already chosen. */
object Home {
    val prefs: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /** The controller of the MainActivity [start] opened last, to leave it and come back. */
    lateinit var controller: ActivityController<MainActivity>

    /** Writes the prefs the start writes (plus [extra]) and opens MainActivity. */
    fun start(extra: SharedPreferences.Editor.() -> Unit = {}): MainActivity {
        Screens.pastStart(extra)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        settle()
        return activity
    }

    fun settle() = Screens.settle(8)

    /** The shown button that carries [text]. */
    fun button(root: View, text: String): Button? = Screens.views(root).filterIsInstance<Button>().firstOrNull { it.isShown && it.text.toString() == text }
}
