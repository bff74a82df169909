package com.alvolio.settings

import android.content.Intent
import com.alvolio.R
import com.alvolio.account.AccountScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ComposeNodes
import testsupport.Screens

/** Switch country: from the preferences' country row to the other countries' sites. */
@RunWith(RobolectricTestRunner::class)
class SwitchCountryTest {
    @Test
    fun countryRowOffersTheOtherCountriesAndOpensTheChosenSite() {
        val screens = AccountScreens("UserSettings")
        // The countries' sites come from remote config (the bundled defaults have none).
        val sites = """{"us_website":"https://pizzeria.example/en-us/","ca_website":"https://pizzeria.example/en-ca/","mx_website":"https://pizzeria.example/es-mx/"}"""
        Screens.remoteConfig(mapOf("en_us_country_config_urls" to sites))
        (screens.fragment as UserSettingsFragment).binding.changeCountryStatus.performClick()
        screens.settle()
        assertEquals(R.id.switchCountryFragment, screens.destination)
        val root = screens.activity.window.decorView
        val texts = ComposeNodes.texts(root)
        // A customer in the United States is offered Canada and Mexico only.
        assertTrue(texts.toString(), texts.any { "Canada" in it } && texts.any { "Mexico" in it })
        assertFalse(texts.any { "United States" in it })

        ComposeNodes.tap(root, "Canada")
        screens.settle()
        val opened = shadowOf(screens.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://pizzeria.example/en-ca/", opened.dataString)

        // Closing goes back to the preferences, with the app bar shown again.
        ComposeNodes.tap(root, "Close")
        screens.settle()
        assertEquals(R.id.userSettingsFragment, screens.destination)
        assertTrue(screens.activity.binding.appBar.isShown)
    }
}
