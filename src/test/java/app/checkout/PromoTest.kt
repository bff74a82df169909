package app.checkout

import android.widget.Button
import android.widget.EditText
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.checkout.CheckoutScreens.settle
import com.alvolio.checkout.CheckoutScreens.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A promo code typed on checkout's promo screen is priced by the stand-in and shown as applied. */
@RunWith(RobolectricTestRunner::class)
class PromoTest {
    @After
    fun clear() = CheckoutScreens.clear()

    @Test
    fun save5IsAppliedToTheOrder() {
        val activity = CheckoutScreens.openCheckout(CheckoutScreens.start())
        val fullTotal = activity.checkoutViewModel.cartTotalPrice.value!!.data!!.totalPrice
        activity.binding.summarySection.promoCodeTextView.performClick()
        settle()
        val promo = activity.supportFragmentManager.fragments.filterIsInstance<PromoFragment>().single()
        views(promo.requireView()).filterIsInstance<EditText>().single().setText("SAVE5")
        views(promo.requireView()).filterIsInstance<Button>().first { it.text == "Apply" }.performClick()
        settle()

        assertTrue(activity.supportFragmentManager.fragments.none { it is PromoFragment && it.isAdded })
        assertEquals("SAVE5", activity.binding.summarySection.promoAppliedTextView.text.toString())
        assertTrue(activity.checkoutViewModel.cartTotalPrice.value!!.data!!.totalPrice < fullTotal)
    }
}
