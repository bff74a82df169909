package com.alvolio.login

import com.alvolio.account.AccountScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun signsInWithTheServersPassword() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        screens.accounts.logout()
        screens.open("Login")
        assertFalse(screens.accounts.isLoggedIn())
        val login = screens.fragment as LoginFragment
        login.binding.loginEmail.setText("ana@example.com")
        login.binding.loginPassword.setText("Secret123")
        login.binding.loginButton.performClick()
        screens.settle()
        assertTrue(screens.accounts.isLoggedIn())
        assertEquals("Ana", screens.accounts.account?.firstName)
    }
}
