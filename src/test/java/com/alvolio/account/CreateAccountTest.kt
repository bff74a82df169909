package com.alvolio.account

import com.alvolio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
