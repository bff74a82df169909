package com.alvolio.account

import com.alvolio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
class CreateAccountTest {
    @Test
    fun createsAccountOnServerAndSignsIn() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        // The server's new account (its id) is kept as the signed-in account, and the user goes on to biometric enrolment.
        assertTrue(screens.accounts.isLoggedIn())
        assertEquals("ana@example.com", screens.accounts.account?.emailAddress)
        assertTrue(screens.accounts.account!!.aId > 0)
        assertEquals(R.id.fingerPrintEnrollFragment, screens.destination)
    }

    /** The server refuses an e-mail address that has an account: its message is shown, and no one is signed in. */
    @Test
    fun takenEmailGetsTheServersMessage() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        screens.accounts.logout()
        screens.open("CreateAccount")
        val message = "An account already exists for this e-mail address"
        screens.signUp("ana@example.com", "Other4567") { ShadowDialog.getLatestDialog()?.let { message in Screens.texts(it.window!!.decorView) } == true }
        assertTrue(message in Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertFalse(screens.accounts.isLoggedIn())
        assertEquals(R.id.createAccountFragment, screens.destination)
    }

    /** A weak password is refused on the form, with the rule it breaks, before anything is sent. Each field and box readable on a phone. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun weakPasswordGetsTheRuleItBreaks() {
        val screens = AccountScreens("CreateAccount")
        val form = (screens.fragment as CreateAccountFragment).binding
        assertTrue(form.passwordSection.passwordInfoLengthText.isShown)
        assertEquals(emptyList<String>(), Screens.drawn(screens.activity.window.decorView))
        screens.signUp("ana@example.com", "secret12") { form.inputLayout4.error != null }
        assertEquals(screens.activity.getString(R.string.generic_need_uppercase_error_android), form.inputLayout4.error.toString())
        assertFalse(screens.accounts.isLoggedIn())
        // The error stands in place of the password rules.
        assertFalse(form.passwordSection.passwordInfoLengthText.isShown || form.passwordSection.passwordInfoEmailText.isShown)
    }

    /** The form asks for first and last name, unless progressive registration is on. */
    @Test
    fun progressiveRegistrationAsksNoNames() {
        val screens = AccountScreens("CreateAccount")
        fun names() = (screens.fragment as CreateAccountFragment).binding.run { listOf(customEditText1.isShown, customEditText2.isShown) }
        assertEquals(listOf(true, true), names())
        Screens.remoteConfig(mapOf("us_progressive_registration" to true))
        screens.open("CreateAccount")
        assertEquals(listOf(false, false), names())
    }
}
