/*
 * Drives the account screens until the backend records an outgoing e-mail, then reads that
 * e-mail's Type and To fields from sentEmails(). Both tests first sign up through AccountScreens.
 * The reset test then signs out so that the login screen's forgot-password path is reachable,
 * while the verify test stays signed in. Each wait uses settleUntil, which stops after about 20
 * seconds of real time.
 */
package com.alvolio.account

import android.text.Spanned
import android.text.style.ClickableSpan
import com.alvolio.R
import com.alvolio.checkout.CheckoutActivity
import com.alvolio.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.Screens

/** The e-mails the account screens have the server send: the password reset, the account verification. */
@RunWith(RobolectricTestRunner::class)
class AccountEmailsTest {
    /**
     * Goes from the login screen to forgot-password, checks that Screens.drawn finds nothing
     * there, and submits the address. It then waits until either an e-mail was sent or a toast
     * appeared, so a refusal ends the wait early instead of running to the timeout.
     */
    private fun forgotPassword(screens: AccountScreens, email: String): ForgotPasswordFragment {
        screens.open("Login")
        (screens.fragment as LoginFragment).binding.forgotPasswordButton.performClick()
        screens.settle()
        val forgot = screens.fragment as ForgotPasswordFragment
        assertEquals(emptyList<String>(), Screens.drawn(screens.activity.window.decorView))
        forgot.binding.passwordEditText.setText(email)
        forgot.binding.submitButton.performClick()
        screens.settleUntil { screens.backend.sentEmails().isNotEmpty() || ShadowToast.getTextOfLatestToast() != null }
        return forgot
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun forgotPasswordHasTheServerSendAResetEmail() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        screens.accounts.logout()
        forgotPassword(screens, "ana@example.com")
        // single() fails when no PasswordReset mail was sent and also when more than one was, so a
        // duplicate send is caught here.
        val mail = screens.backend.sentEmails().single { it["Type"].asString == "PasswordReset" }
        assertEquals("ana@example.com", mail["To"].asString)
    }

    @Test
    fun verifyEmailResendsTheEmailAndGoesOnOnceVerified() {
        val screens = AccountScreens("CreateAccount")
        screens.signUp("ana@example.com", "Secret123")
        screens.open("Verify Email")
        val verify = screens.fragment as VerifyEmailFragment
        val subtext = verify.binding.emailText.text as Spanned
        // The resend link is a ClickableSpan inside the subtext. single() requires exactly one
        // such span, and its onClick is called directly with the text view that holds it.
        subtext.getSpans(0, subtext.length, ClickableSpan::class.java).single().onClick(verify.binding.emailText)
        screens.settleUntil { screens.backend.sentEmails().isNotEmpty() }
        assertEquals("ana@example.com", screens.backend.sentEmails().last()["To"].asString)
        // The server knows the account as active: the customer goes on to checkout.
        verify.binding.continueButton.performClick()
        screens.settleUntil { shadowOf(screens.activity).peekNextStartedActivity() != null }
        assertEquals(CheckoutActivity::class.java.name, shadowOf(screens.activity).nextStartedActivity.component!!.className)
    }
}
