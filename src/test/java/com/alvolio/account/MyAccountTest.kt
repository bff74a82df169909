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
/** The signed-in customer's account screens: summary and sign out, profile, password, deleting the account. */
class MyAccountTest {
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

    @Test
    fun profileChangesAreSavedOnTheServer() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        screens.open("Account")
        (screens.fragment as SummaryFragment).binding.secondaryText.performClick()
        screens.settle()
        val update = screens.fragment as UpdateFragment
        assertEquals("Ana", update.binding.firstNameInput.text.toString())
        update.binding.firstNameInput.setText("Anna")
        update.binding.phoneInput.setText("5559876543")
        update.binding.saveChangesButton.performClick()
        screens.settle()
        // Saved: the screen closes back to the summary, and signing in again brings the new name from the server.
        assertEquals(R.id.summaryFragment, screens.destination)
        screens.accounts.logout()
        screens.signIn("ana@example.com", "Secret123")
        assertEquals("Anna", screens.accounts.account?.firstName)
        assertEquals("5559876543", screens.accounts.account?.phoneNumber)
    }
}
