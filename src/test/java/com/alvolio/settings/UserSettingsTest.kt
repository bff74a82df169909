/*
 * Opens the preferences screen through AccountScreens and checks each row against the default
 * shared preferences the screen reads and writes. Each test either taps a row and checks the saved
 * value and the row's text, or checks the system settings intent the tap starts. Notification
 * permission is granted only in the test that needs it, and before the screen opens.
 */
package com.alvolio.settings

import android.Manifest
import android.location.LocationManager
import android.provider.Settings
import androidx.preference.PreferenceManager
import com.alvolio.account.AccountScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Screens

/** The preferences screen (route UserSettings): its rows show the saved settings and a tap changes them. */
@RunWith(RobolectricTestRunner::class)
class UserSettingsTest {
    /**
     * This is the same default preferences file the settings screen uses, so values read here are
     * the ones it saved.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun reorderRowTurnsReorderingOffAndSaysSo() {
        val screens = AccountScreens("UserSettings")
        val binding = (screens.fragment as UserSettingsFragment).binding
        assertEquals("Settings", screens.activity.binding.titleView.text.toString())
        // Reordering is on until the customer turns it off.
        assertEquals("On", binding.allowReorderStatus.text.toString())
        // The fallback is false, so true here proves the key was stored as on.
        assertTrue(prefs.getBoolean("allowReorderSetting", false))
        assertEquals(emptyList<String>(), Screens.drawn(screens.activity.window.decorView))

        binding.allowReorderStatus.performClick()
        screens.settle()
        // The fallback is now true, so false proves the tap saved the setting as off.
        assertFalse(prefs.getBoolean("allowReorderSetting", true))
        assertEquals("Off", binding.allowReorderStatus.text.toString())
        assertEquals("United States", binding.changeCountryStatus.text.toString())
    }

    @Test
    fun marketingOptInFollowsTheNotificationPermission() {
        // The permission must be granted before the screen opens, since the opt-in shown is worked
        // out when the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screens = AccountScreens("UserSettings")
        val binding = (screens.fragment as UserSettingsFragment).binding
        // With notifications allowed and the marketing channel on, the opt-in is saved and shown.
        assertTrue(prefs.getBoolean("pref_marketing_notification_optin", false))
        assertEquals("On", binding.marketingNotificationsStatus.text.toString())
        assertEquals("On", binding.orderNotificationsStatus.text.toString())

        // The marketing row sends the customer to the system's notification settings for this app.
        binding.marketingNotificationsStatus.performClick()
        screens.settle()
        val opened = shadowOf(screens.activity).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", opened.action)
        // The extra names this app's package, so the system page opens on this app's notification
        // settings.
        assertEquals(screens.app.packageName, opened.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    @Test
    fun withoutNotificationPermissionTheOptInIsClearedAndLocationRowOpensLocationSettings() {
        val screens = AccountScreens("UserSettings")
        // The opt-in is stored as true after the first opening, and the screen is opened again so
        // it reads this value with no notification permission granted.
        prefs.edit().putBoolean("pref_marketing_notification_optin", true).commit()
        screens.open("UserSettings")
        val binding = (screens.fragment as UserSettingsFragment).binding
        // The fallback is true, so false proves that opening the screen without permission
        // overwrote the stored opt-in.
        assertFalse(prefs.getBoolean("pref_marketing_notification_optin", true))
        assertEquals("Off", binding.marketingNotificationsStatus.text.toString())

        // With location off on the device, the row opens the system's location settings.
        shadowOf(screens.app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        binding.locationSettingsStatus.performClick()
        screens.settle()
        // With location off, the row starts the location source settings action rather than
        // another settings page.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screens.activity).nextStartedActivity.action)
    }
}
