package com.alvolio.main

import android.Manifest
import com.alvolio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationPromptTest {
    /** The first home launch asks once for the notification permission. */
    @Test
    fun firstHomeLaunchAsksForNotifications() {
        val home = Home.start()
        assertTrue(Home.prefs.getBoolean("pref_notification_prompt_shown", false))
        Home.button(home.window.decorView, home.getString(R.string.notif_permission_enable))!!.performClick()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).lastRequestedPermission.requestedPermissions.single())
    }
}
