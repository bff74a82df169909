/*
 * Drives checkout's promo screen under Robolectric. Each test opens checkout through
 * CheckoutScreens, then enter() taps the summary's promo row, types a code into the promo
 * fragment's only EditText and taps Apply, settling after each tap so the fragment and its pricing
 * call finish. A known code must close the promo screen, show the code as applied and lower the
 * total. An unknown code must keep the screen with the server's message and leave
 * CartState.tokenId null. clear() runs after each test and resets the shared cart and store for
 * later tests in the JVM.
 */
package app.checkout

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.cart.CartState
import com.alvolio.R
import com.alvolio.checkout.CheckoutActivity
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.checkout.CheckoutScreens.settle
import com.alvolio.checkout.CheckoutScreens.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Screens

/** A promo code typed on checkout's promo screen is priced by the stand-in and shown as applied. */
@RunWith(RobolectricTestRunner::class)
class PromoTest {
    @After
    fun clear() = CheckoutScreens.clear()

    @Test
    fun save5IsAppliedToTheOrder() {
        val activity = CheckoutScreens.openCheckout(CheckoutScreens.start())
        // Read before any code is entered, as the baseline the final assertion compares the
        // discounted total against.
        val fullTotal = activity.checkoutViewModel.cartTotalPrice.value!!.data!!.totalPrice
        val applied = activity.getString(R.string.promo_applied)
        // Checked absent first, so the later check proves the promo put the label on screen.
        assertFalse(applied in Screens.texts(activity.window.decorView))
        enter(activity, "SAVE5")

        assertTrue(activity.supportFragmentManager.fragments.none { it is PromoFragment && it.isAdded })
        assertEquals("SAVE5", activity.binding.summarySection.promoAppliedTextView.text.toString())
        assertTrue(applied in Screens.texts(activity.window.decorView))
        assertTrue(activity.checkoutViewModel.cartTotalPrice.value!!.data!!.totalPrice < fullTotal)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anUnknownCodeKeepsThePromoScreenWithTheServersMessage() {
        val activity = CheckoutScreens.openCheckout(CheckoutScreens.start())
        val promo = enter(activity, "NOPE")
        assertEquals(emptyList<String>(), Screens.drawn(activity.window.decorView))

        assertTrue(promo.isAdded)
        assertTrue(views(promo.requireView()).filterIsInstance<TextView>().any { it.text.trim() == "The promo code NOPE is not valid" })
        assertNull(CartState.tokenId)
    }

    /** Opens the promo screen from checkout's summary and submits the code. */
    private fun enter(activity: CheckoutActivity, code: String): PromoFragment {
        activity.binding.summarySection.promoCodeTextView.performClick()
        settle()
        // single() fails the test if the tap opened no promo fragment or more than one.
        val promo = activity.supportFragmentManager.fragments.filterIsInstance<PromoFragment>().single()
        views(promo.requireView()).filterIsInstance<EditText>().single().setText(code)
        views(promo.requireView()).filterIsInstance<Button>().first { it.text == "Apply" }.performClick()
        settle()
        return promo
    }
}
