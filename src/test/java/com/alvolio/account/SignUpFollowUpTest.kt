/*
 * Follows a new sign-up into the screens that come after it and checks what each choice leaves
 * behind. The biometric choices are checked in the default SharedPreferences flags. The profile
 * follow-up is checked in the server's copy of the account and in the recorded start of
 * CheckoutActivity.
 */
package com.alvolio.account

import androidx.preference.PreferenceManager
import com.alvolio.R
import com.alvolio.checkout.CheckoutActivity
import com.alvolio.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.material.button.MaterialButton
import testsupport.Screens
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

/** What follows a new account: the biometric sign-in choice and completing the profile before checkout. */
@RunWith(RobolectricTestRunner::class)
class SignUpFollowUpTest {
    @Test
    fun skippingBiometricsIsRememberedAndGoesHome() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        assertEquals(R.id.fingerPrintEnrollFragment, screens.destination)
        // single() fails unless exactly one MaterialButton reads "Not now".
        Screens.views(screens.fragment.requireView()).filterIsInstance<MaterialButton>().single { it.text == "Not now" }.performClick()
        screens.settle()
        val prefs = PreferenceManager.getDefaultSharedPreferences(screens.app)
        // Each flag is read with the default opposite to the expected value, so a missing key also
        // fails the check.
        assertTrue(prefs.getBoolean("BIOMETRIC_ENROLLED_SKIP", false))
        assertFalse(prefs.getBoolean("BIOMETRIC_ENROLLED", true))
        assertEquals(MainActivity::class.java.name, shadowOf(screens.activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun enablingBiometricsIsRemembered() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        // enableBiometricSignIn installs the device key store, makes the biometric manager able to
        // authenticate and taps the enable button. The prompt is then completed as a successful
        // authentication.
        screens.enableBiometricSignIn()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        screens.settle()
        val prefs = PreferenceManager.getDefaultSharedPreferences(screens.app)
        assertTrue(prefs.getBoolean("BIOMETRIC_ENROLLED", false))
        assertFalse(prefs.getBoolean("BIOMETRIC_ENROLLED_SKIP", true))
        // The stored user id must be the address signed up with. DATA_ENCRYPTED only has to be
        // non-empty, and its contents are not checked.
        assertEquals("ana@example.com", prefs.getString("biometricAuthUserId", null))
        assertTrue(prefs.getString("DATA_ENCRYPTED", "").orEmpty().isNotEmpty())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun completedProfileIsSavedOnTheServerBeforeCheckout() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        screens.open("UpdateProfile")
        assertEquals(emptyList<String>(), Screens.drawn(screens.activity.window.decorView))
        with((screens.fragment as ProfileFollowUpFragment).binding) {
            firstName.setText("Anna")
            lastName.setText("Ruiz")
            mobileNumber.setText("5550001111")
            submitButton.performClick()
        }
        // peekNextStartedActivity leaves the recorded start in place, so the assertion below can
        // still take it.
        screens.settleUntil { shadowOf(screens.activity).peekNextStartedActivity() != null }
        // Saved, the customer goes on to checkout.
        assertTrue(screens.activity.isFinishing)
        assertEquals(CheckoutActivity::class.java.name, shadowOf(screens.activity).nextStartedActivity.component!!.className)
        // Signing in again reloads the account from the server, so the last name and phone show
        // that the save reached it.
        screens.accounts.logout()
        screens.signIn("ana@example.com", "Secret123")
        assertEquals("Ruiz", screens.accounts.account?.lastName)
        assertEquals("5550001111", screens.accounts.account?.phoneNumber)
    }
}
