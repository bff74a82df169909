package com.alvolio.checkout

import android.widget.Button
import android.widget.EditText
import com.alvolio.R
import com.alvolio.confirmorder.OrderConfirmationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testsupport.Screens

/** Job 25: a large card order makes the server ask for the saved card's security code; once it checks out, the order is placed, and a refused one is asked again. */
@RunWith(RobolectricTestRunner::class)
class CvvVerifyTest {
    @Test
    fun aRiskyOrdersSavedCardIsVerifiedByItsCodeAndTheOrderIsPlaced() {
        enterCode("123") { activity, _ ->
            assertEquals(OrderConfirmationActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun aCodeTheServerRefusesIsClearedAndNoOrderIsPlaced() {
        enterCode("000") { activity, cvv ->
            assertNull(shadowOf(activity).nextStartedActivity)
            assertEquals("", cvv.requireView().findViewById<EditText>(R.id.credit_card_cvv)!!.text.toString())
        }
    }

    /** The security code screen stands over checkout as a phone shows it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aShortCodeLeavesContinueOff() {
        enterCode("12", submit = false) { activity, cvv ->
            assertFalse(continueButton(activity, cvv).isEnabled)
            assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))
        }
    }

    /** A forty-pizza card order (a subtotal the server finds risky) asks for the saved card's code; [code] is entered (and sent), then [check] runs. */
    private fun enterCode(code: String, submit: Boolean = true, check: (CheckoutActivity, CvvVerifyFragment) -> Unit) = CheckoutScreens.savedCardCheckout("1111", pizzas = 40) { activity ->
        activity.binding.orderNowButton.performClick()
        CheckoutScreens.settle()

        val cvv = activity.supportFragmentManager.fragments.filterIsInstance<CvvVerifyFragment>().single()
        cvv.requireView().findViewById<EditText>(R.id.credit_card_cvv)!!.setText(code)
        if (submit) {
            continueButton(activity, cvv).performClick()
            CheckoutScreens.settle()
        }
        check(activity, cvv)
    }

    private fun continueButton(activity: CheckoutActivity, cvv: CvvVerifyFragment) =
        Screens.views(cvv.requireView()).filterIsInstance<Button>().single { it.text == activity.getString(R.string.generic_continue) }
}
