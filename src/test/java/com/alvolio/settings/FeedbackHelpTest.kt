/*
 * Opens the account screens at the FeedbackHelp route and checks the title. It then taps the FAQ
 * link by its text and checks that a VIEW intent carrying that same address was started.
 */
package com.alvolio.settings

import android.content.Intent
import com.alvolio.account.AccountScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ComposeNodes

/** Feedback & help (route FeedbackHelp): each link opens its page. */
@RunWith(RobolectricTestRunner::class)
class FeedbackHelpTest {
    @Test
    fun faqLinkOpensTheFaqPage() {
        val screens = AccountScreens("FeedbackHelp")
        assertEquals("Feedback & help", screens.activity.binding.titleView.text.toString())
        // The node is found by its visible text, which is the link's address itself.
        ComposeNodes.tap(screens.activity.window.decorView, "https://pizzeria.example/en-us/faq")
        // The tap is handled only after settling, so the started activity is read after it.
        screens.settle()
        val opened = shadowOf(screens.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://pizzeria.example/en-us/faq", opened.dataString)
    }
}
