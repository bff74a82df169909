package com.alvolio.account

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.alvolio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.alvolio.main.MainActivity
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountSummaryTest {
    @Test
    fun summaryShowsTheAccountAndSignsOut() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        screens.open("Account")
        assertEquals(R.id.summaryFragment, screens.destination)
        assertTrue(screens.texts().containsAll(listOf("My Account", "Profile", "Sign out")))
        val summary = screens.fragment as SummaryFragment
        summary.binding.actionButton.performClick()
        screens.settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screens.settle()
        assertFalse(screens.accounts.isLoggedIn())
        // The signed-out customer is taken home.
        assertEquals(MainActivity::class.java.name, shadowOf(screens.activity).nextStartedActivity.component!!.className)
    }
}
