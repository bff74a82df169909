package com.alvolio.login

import com.alvolio.account.AccountScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.Screens
import org.robolectric.annotation.Config
import testsupport.BiometricSensor

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /** An account made with the password Secret123, signed out; the login screen filled with [password] and sent. */
    private fun signInAfterSignUp(password: String): AccountScreens {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        screens.accounts.logout()
        screens.open("Login")
        assertFalse(screens.accounts.isLoggedIn())
        val login = screens.fragment as LoginFragment
        login.binding.loginEmail.setText("ana@example.com")
        login.binding.loginPassword.setText(password)
        login.binding.loginButton.performClick()
        return screens
    }

    @Test
    fun signsInWithTheServersPassword() {
        val screens = signInAfterSignUp("Secret123")
        screens.settle()
        assertTrue(screens.accounts.isLoggedIn())
        assertEquals("Ana", screens.accounts.account?.firstName)
    }

    /** A wrong password is refused by the server, whose message the login screen shows. */
    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        val screens = signInAfterSignUp("Wrong1234")
        val message = "The e-mail address or password is not correct"
        screens.settleUntil { ShadowDialog.getLatestDialog()?.let { message in Screens.texts(it.window!!.decorView) } == true }
        assertTrue(message in Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertFalse(screens.accounts.isLoggedIn())
    }

    /** Sign-in from My account shows no guest checkout rows; sign-in at checkout, with guest checkout allowed, shows them. Both readable on a phone. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun guestCheckoutRowsShowOnlyAtCheckout() {
        val guestRows = listOf("Continue as guest", "Check out without an account.", "We will email your receipt to you.")
        val screens = AccountScreens("Login")
        assertTrue(screens.texts().toString(), "Sign in" in screens.texts() && screens.texts().none { it in guestRows })
        assertEquals(emptyList<String>(), Screens.drawn(screens.activity.window.decorView))
        Screens.remoteConfig(mapOf("us_allow_guest_checkout" to true))
        screens.open("Login", checkOut = true)
        assertTrue(screens.texts().toString(), screens.texts().containsAll(guestRows + "Sign in"))
        assertEquals(emptyList<String>(), Screens.drawn(screens.activity.window.decorView))
    }

    /** Biometric quick sign-in: enrolled after sign-up and signed out, the login screen's prompt succeeds and signs the enrolled user in. */
    @Test
    @Config(shadows = [BiometricSensor::class])
    fun biometricSignInSignsTheEnrolledUserIn() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        screens.enableBiometricSignIn()
        BiometricSensor.succeed()
        screens.settle()
        screens.accounts.logout()
        screens.open("Login")
        assertFalse(screens.accounts.isLoggedIn())
        BiometricSensor.succeed()
        screens.settleUntil { screens.accounts.isLoggedIn() }
        assertEquals("ana@example.com", screens.accounts.account?.emailAddress)
    }
}
