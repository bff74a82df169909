/*
 * Opens About through AccountScreens, which starts MainNavigationActivity on the About route. It
 * checks the toolbar title, then checks that the Compose text nodes include ConfigStub's version,
 * the country line and the current year.
 */
package com.alvolio.about

import app.config.ConfigStub
import com.alvolio.account.AccountScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ComposeNodes
import java.time.Year

/** About (route About, the drawer's About): the app's version, the customer's country and the copyright year. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @Test
    fun showsVersionCountryAndCopyright() {
        val screens = AccountScreens("About")
        assertEquals("About", screens.activity.binding.titleView.text.toString())
        val texts = ComposeNodes.texts(screens.activity.window.decorView)
        // The message is texts.toString(), so a miss prints every text that was found.
        assertTrue(texts.toString(), texts.containsAll(listOf("Version ${ConfigStub().versionName}", "Country: United States", "© ${Year.now().value}")))
    }
}
