/*
 * Exercises the signed-in account screens against the backend. Each test signs up through
 * AccountScreens, opens the Account route and follows a summary row into its screen. Results are
 * checked where they land: on the server, by signing out and back in, on the navigation
 * destination id, or on the activity that Robolectric recorded as started. The tests that run at
 * phone size also assert that Screens.drawn finds nothing on the window.
 */
package com.alvolio.account

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.alvolio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.View
import android.widget.EditText
import android.widget.TextView
import testsupport.Screens
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
        summary.binding.logoutButton.performClick()
        screens.settle()
        // Sign out asks for confirmation, and the positive button confirms it.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screens.settle()
        assertFalse(screens.accounts.isLoggedIn())
        // The signed-out customer is taken home.
        assertEquals(MainActivity::class.java.name, shadowOf(screens.activity).nextStartedActivity.component!!.className)
    }

    /** Each summary row, found by its text, opens its own screen; a guest sees only the guest rows. All drawn readable on a phone. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun summaryRowsOpenTheirOwnScreens() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        // Each pair holds a row's text and the destination id it must reach. Account is reopened
        // on every pass, so each row starts from a new summary.
        for ((row, screen) in listOf("Profile" to R.id.updateFragment, "Change password" to R.id.securityFragment, "Favorites" to R.id.favoriteItemsFragment, "Preferences" to R.id.userSettingsFragment)) {
            screens.open("Account")
            assertEquals(emptyList<String>(), Screens.drawn(screens.activity.window.decorView))
            // first() with isShown picks the visible TextView whose text equals the row name,
            // skipping hidden ones.
            Screens.views(screens.fragment.requireView()).filterIsInstance<TextView>().first { it.isShown && it.text == row }.performClick()
            screens.settle()
            // The row text is the assertion message, so a failure names the row.
            assertEquals(row, screen, screens.destination)
            assertEquals(row, emptyList<String>(), Screens.drawn(screens.activity.window.decorView))
        }
        // After logout the reopened summary must show the guest prompt and none of the signed-in
        // rows.
        screens.accounts.logout()
        screens.open("Account")
        val texts = screens.texts()
        assertTrue(texts.toString(), texts.contains("Sign in or create an account") && texts.none { it in listOf("Profile", "Change password", "Payment methods", "Sign out") })
        assertEquals(emptyList<String>(), Screens.drawn(screens.activity.window.decorView))
    }

    @Test
    fun profileChangesAreSavedOnTheServer() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        screens.open("Account")
        (screens.fragment as SummaryFragment).binding.profileText.performClick()
        screens.settle()
        val update = screens.fragment as UpdateFragment
        assertEquals("Ana", update.binding.firstNameInput.text.toString())
        // An empty first name's error sits under the first name.
        update.binding.firstNameInput.setText("")
        update.binding.saveChangesButton.performClick()
        screens.settle()
        // The blank first name's error is the string resource on firstNameLayout, and the phone
        // field stays without an error.
        assertEquals(update.getString(R.string.generic_first_name_blank_error_android), update.binding.firstNameLayout.error)
        assertEquals(null, update.binding.phoneLayout.error)
        update.binding.firstNameInput.setText("Anna")
        update.binding.phoneInput.setText("5559876543")
        update.binding.saveChangesButton.performClick()
        // Waits on the navigation itself, with the same 20-second limit as every settleUntil.
        screens.settleUntil { screens.destination == R.id.summaryFragment }
        // Saved: the screen closes back to the summary, and signing in again brings the new name from the server.
        assertEquals(R.id.summaryFragment, screens.destination)
        // Signing out and in again reloads the account from the server, so the name and phone
        // checked below show what was saved there.
        screens.accounts.logout()
        screens.signIn("ana@example.com", "Secret123")
        assertEquals("Anna", screens.accounts.account?.firstName)
        assertEquals("5559876543", screens.accounts.account?.phoneNumber)
    }

    @Test
    fun changedPasswordSignsInOnTheServer() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        screens.open("Account")
        (screens.fragment as SummaryFragment).binding.changePasswordText.performClick()
        screens.settle()
        // In this binding, firstNameInput takes the current password, phoneInput and lastNameInput
        // both take the new one, and cancelButton is the one clicked to submit.
        with((screens.fragment as SecurityFragment).binding) {
            firstNameInput.setText("Secret123")
            phoneInput.setText("Newpass456")
            lastNameInput.setText("Newpass456")
            cancelButton.performClick()
        }
        // The change is taken as done once an AlertDialog shows.
        screens.settleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        screens.accounts.logout()
        // The old password must now fail and the new one succeed.
        screens.signIn("ana@example.com", "Secret123")
        assertFalse(screens.accounts.isLoggedIn())
        screens.signIn("ana@example.com", "Newpass456")
        assertTrue(screens.accounts.isLoggedIn())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun deletedAccountIsGoneFromTheServer() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        screens.open("Account")
        (screens.fragment as SummaryFragment).binding.profileText.performClick()
        screens.settle()
        (screens.fragment as UpdateFragment).binding.deleteAccountButton.performClick()
        screens.settle()
        assertEquals(R.id.disableAccountFragment, screens.destination)
        assertEquals(emptyList<String>(), Screens.drawn(screens.activity.window.decorView))
        val root = screens.fragment.requireView()
        // single() requires the screen to hold exactly one EditText, which receives the password.
        Screens.views(root).filterIsInstance<EditText>().single().setText("Secret123")
        root.findViewById<View>(R.id.disable_button)!!.performClick()
        // Waits until the app has signed out, for at most about 20 seconds.
        screens.settleUntil { !screens.accounts.isLoggedIn() }
        // Signed out here, and the server no longer knows the account.
        assertFalse(screens.accounts.isLoggedIn())
        // A sign-in with the same credentials must then fail.
        screens.signIn("ana@example.com", "Secret123")
        assertFalse(screens.accounts.isLoggedIn())
    }
}
