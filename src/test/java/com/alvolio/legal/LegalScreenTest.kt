/*
 * Opens the account screens on the Legal route, taps its Compose rows by their shown text, and
 * checks what each tap starts. The second test makes Robolectric check started activities against
 * installed ones. With no browser present, the view intent cannot be handled, and the screen shows
 * its error dialog instead.
 */
package com.alvolio.legal

import android.content.Intent
import android.widget.TextView
import com.alvolio.R
import com.alvolio.account.AccountScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.ComposeNodes

/** The legal screen (route Legal, the drawer's Legal): a tap on a document opens it. */
@RunWith(RobolectricTestRunner::class)
class LegalScreenTest {
    @Test
    fun termsOfServiceRowOpensTheTerms() {
        val screens = AccountScreens("Legal")
        assertEquals("Legal", screens.activity.binding.titleView.text.toString())
        ComposeNodes.tap(screens.activity.window.decorView, "Terms of service")
        screens.settle()
        val opened = shadowOf(screens.activity).nextStartedActivity
        // The terms row starts a plain ACTION_VIEW intent, with the terms URL as its data.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://www.pizzeria.example/Mobile-Terms/enus", opened.dataString)
    }

    @Test
    fun withoutABrowserTheCustomerIsToldSo() {
        val screens = AccountScreens("Legal")
        // No app on the device opens web pages.
        shadowOf(screens.app).checkActivities(true)
        try {
            ComposeNodes.tap(screens.activity.window.decorView, "Privacy policy")
            screens.settle()
        } finally {
            // The setting outlives the test otherwise.
            shadowOf(screens.app).checkActivities(false)
        }
        // The message is read from android.R.id.message, the standard message field of an alert
        // dialog.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals(screens.app.getString(R.string.error_opening_browser_android), message.text.toString())
    }
}
