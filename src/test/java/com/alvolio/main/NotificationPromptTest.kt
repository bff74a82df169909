/*
 * Starts home with no extra prefs, so this launch must show the notification prompt. Only worded
 * views may appear, and tapping enable must request exactly one permission, POST_NOTIFICATIONS.
 */
package com.alvolio.main

import android.Manifest
import com.alvolio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
class NotificationPromptTest {
    /** The first home launch asks once for the notification permission, in words (the drawer's rows too). */
    @Test
    fun firstHomeLaunchAsksForNotifications() {
        val home = Home.start()
        // Home.start got no extra here, so a true value can only have been written by home's own
        // launch.
        assertTrue(Home.prefs.getBoolean("pref_notification_prompt_shown", false))
        assertEquals(emptyList<String>(), Screens.unworded(home.window.decorView))
        home.binding.navHeaderBinding.run { assertEquals(listOf("Legal", "About"), listOf(legalView.text.toString(), aboutView.text.toString())) }
        Home.button(home.window.decorView, home.getString(R.string.notif_permission_enable))!!.performClick()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).lastRequestedPermission.requestedPermissions.single())
    }
}
