package com.alvolio.legal

import android.content.Intent
import com.alvolio.account.AccountScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://www.pizzeria.example/Mobile-Terms/enus", opened.dataString)
    }
}
