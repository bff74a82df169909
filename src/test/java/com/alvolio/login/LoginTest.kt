package com.alvolio.login

import com.alvolio.LceApplication
import com.alvolio.account.AccountScreens
import com.alvolio.main.Home
import com.alvolio.webservice.json.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testsupport.Screens
import org.robolectric.annotation.Config
import testsupport.BiometricSensor
import java.net.ServerSocket
import java.net.Socket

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

    /** A signed-in customer leaves home while its sign-in is still on the way (the server hasn't answered): they stay signed in. */
    @Test
    fun leavingHomeDuringItsSignInKeepsTheCustomerSignedIn() {
        val accounts = (RuntimeEnvironment.getApplication() as LceApplication).accountUtil
        accounts.saveAccount(Account(emailAddress = "ana@example.com", password = "Secret123", firstName = "Ana", lastName = "Lopez"))
        // A server that takes each request and never answers it.
        val server = ServerSocket(0)
        val held = java.util.Collections.synchronizedList(mutableListOf<Socket>())
        Thread { runCatching { while (true) held += server.accept() } }.apply { isDaemon = true }.start()
        try {
            val home = Home.start { putBoolean("pref_notification_prompt_shown", true).putString("customEndpointURL", "http://127.0.0.1:${server.localPort}/MobileService.svc/json/") }
            home.finish()
            Home.controller.pause().stop().destroy()
            Home.settle()
        } finally {
            server.close()
            held.forEach { it.close() }
        }
        assertTrue(accounts.isLoggedIn())
        assertEquals("ana@example.com", accounts.account?.emailAddress)
    }
}
