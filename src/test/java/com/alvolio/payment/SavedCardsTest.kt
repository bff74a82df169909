package com.alvolio.payment

import android.app.AlertDialog as FrameworkAlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ListPopupWindow
import androidx.appcompat.app.AlertDialog
import app.creditcard.AddCardFragment
import app.creditcard.PaymentMethodViewHolder
import app.creditcard.PaymentMethodsFragment
import com.alvolio.R
import com.alvolio.account.AccountScreens
import com.alvolio.account.SummaryFragment
import com.alvolio.checkout.CheckoutActivity
import com.alvolio.checkout.CheckoutScreens
import com.alvolio.confirmorder.OrderConfirmationActivity
import app.cart.CartState
import app.order.OrderType
import monthyearpicker.MonthYearPickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import testsupport.Screens

/** Adding a card (job 29) to the saved cards (job 28), from the account summary's "Payments" on the backend stand-in; choosing a card or "Pay at store" from checkout's payment screen. */
@RunWith(RobolectricTestRunner::class)
class SavedCardsTest {
    private lateinit var screens: AccountScreens

    /** A signed-in customer, with the remote config values the server sends for the US card form. */
    private fun signedIn() {
        val values = mapOf(
            "us_states" to """[{"name":"Michigan","abbreviation":"MI"},{"name":"Ohio","abbreviation":"OH"}]""",
            "us_country_config" to """{"isoCountryCode":"US","postalCodeNumeric":true,"postalCodeLength":5}""",
            "en_us_add_card_screen_settings" to """{"show_visa":true,"show_mastercard":true,"show_security_code":true}""",
        )
        // The start reads the country config; its defaults may land over values set before it, so they are laid again after.
        CheckoutScreens.remoteConfig(values)
        screens = AccountScreens("CreateAccount")
        screens.signUp()
        CheckoutScreens.remoteConfig(values)
    }

    /** The payment methods screen as the account summary's "Payments" row opens it. */
    private fun openPayments(): PaymentActivity = paymentsScreen().get()

    private fun paymentsScreen(): ActivityController<PaymentActivity> {
        screens.open("Account")
        (screens.fragment as SummaryFragment).binding.paymentMethodsText.performClick()
        screens.settle()
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(screens.activity).nextStartedActivity).setup()
        Screens.settle()
        return payment
    }

    /** The expiry picker opened on the form's date, rebuilt with its screen (a rotation), opens on that date still. */
    @Test
    fun aRebuiltExpiryPickerKeepsItsDate() {
        signedIn()
        val screen = paymentsScreen()
        (screen.get().shown() as PaymentMethodsFragment).binding.addCard.performClick()
        Screens.settle(4)
        val picker = { screen.get().supportFragmentManager.findFragmentByTag("MonthYearPickerDialog") as MonthYearPickerDialog }
        val expiry = (screen.get().shown() as AddCardFragment).binding.creditCardExpr
        expiry.performClick()
        Screens.settle(2)
        val year = picker().binding.rightPicker.value + 2
        picker().binding.rightPicker.value = year
        picker().binding.removeButton.performClick()
        Screens.settle(2)
        expiry.performClick()
        Screens.settle(2)
        screen.recreate()
        Screens.settle(4)
        assertEquals(year, picker().binding.rightPicker.value)
    }

    private fun PaymentActivity.shown() = supportFragmentManager.findFragmentById(R.id.payment_frame)

    /** The card rows of the list, each bound as the list binds it. */
    private fun PaymentActivity.rows(): List<PaymentMethodViewHolder> {
        val list = (shown() as PaymentMethodsFragment).binding.list
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            (adapter.createViewHolder(list, 0) as PaymentMethodViewHolder).also { adapter.bindViewHolder(it, i) }
        }
    }

    /** Whether each line of the empty state shows: "No saved payment methods", the gift-card line, "Add card" under them. */
    private fun PaymentActivity.emptyState(): List<Boolean> =
        listOf(R.id.no_payments_header, R.id.gift_card_text, R.id.add_card_text).map { findViewById<View>(it)!!.isShown }

    /** The last four digits of the cards the list shows. */
    private fun PaymentActivity.listed(): List<String?> = rows().map { it.binding.paymentState?.lastFour }

    /** "Add card", the form filled as a user does (month/year picker, state drop-down, save box), then submit. */
    private fun PaymentActivity.addCard(number: String) {
        (shown() as PaymentMethodsFragment).binding.addCard.performClick()
        Screens.settle(4)
        with((shown() as AddCardFragment).binding) {
            creditCardHolderName.setText("Ana Lopez")
            creditCardNumber.setText(number)
            creditCardExpr.performClick()
            Screens.settle(2)
            val picker = supportFragmentManager.findFragmentByTag("MonthYearPickerDialog") as MonthYearPickerDialog
            picker.binding.rightPicker.value = picker.binding.rightPicker.value + 2
            picker.binding.removeButton.performClick()
            creditCardSecurityCode.setText("123")
            creditCardBillingStreet.setText("1 Main St")
            creditCardBillingCity.setText("Detroit")
            creditCardBillingPostalCode.setText("48201")
            stateInput.showDropDown()
            Screens.settle(2)
            val states = ReflectionHelpers.getField<ListPopupWindow>(stateInput, "mPopup").listView!!
            states.performItemClick(states.adapter.getView(0, null, states), 0, 0)
            saveCardCheckBox.isChecked = true
            submitButton.performClick()
        }
        Screens.settle()
    }

    @Test
    fun anAddedCardIsTokenizedRegisteredAndListed() {
        signedIn()
        val payment = openPayments()
        assertEquals(listOf(true, true, true), payment.emptyState())
        payment.addCard("4111111111111111")
        assertEquals(PaymentMethodsFragment::class.java, payment.shown()!!.javaClass)
        assertEquals(listOf("1111"), payment.listed())
        assertEquals(listOf(false, false, false), payment.emptyState())
        // The server keeps it: the screen opened again lists it, under its bar.
        val again = openPayments()
        assertEquals(listOf("1111"), again.listed())
        assertTrue("Payment methods" in Screens.barAbove(again, R.id.payment_frame))
    }

    /** A number too short for its card type is refused by the form: nothing is tokenized or saved. A form sent empty says by the state field that a state is needed. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aShortCardNumberIsRefusedByTheForm() {
        signedIn()
        val payment = openPayments()
        payment.addCard("41111")
        assertEquals(AddCardFragment::class.java, payment.shown()!!.javaClass)
        // The US form asks for the name on the card, not first and last names.
        with((payment.shown() as AddCardFragment).binding) { assertEquals(listOf(true, false), listOf(creditCardHolderName.isShown, creditCardHolderLastName.isShown)) }
        val again = openPayments()
        assertEquals(emptyList<String>(), again.listed())
        (again.shown() as PaymentMethodsFragment).binding.addCard.performClick()
        Screens.settle(4)
        // The form as a phone shows it.
        assertEquals(emptyList<String>(), Screens.drawn(again.window.decorView))
        with((again.shown() as AddCardFragment).binding) {
            submitButton.performClick()
            // Each field stands in the layout that gives it the form's starred hint, the state's error under the state field.
            val fields = listOf(nameOnCardLayout to creditCardHolderName, cardNumberLayout to creditCardNumber, expirationLayout to creditCardExpr, cvvLayout to creditCardSecurityCode,
                streetLayout to creditCardBillingStreet, zipLayout to creditCardBillingPostalCode, stateLayout to stateInput, cityLayout to creditCardBillingCity)
            assertEquals(listOf("*Name on card", "*Card number", "*Expiration date", "*CVV", "*Street", "*ZIP code", "*State", "*City"), fields.map { (layout, field) -> layout.hint.toString().takeIf { layout.editText === field } })
            assertEquals("Please select the state.", stateLayout.error.toString())
        }
    }

    @Test
    fun aDeletedCardLeavesTheListAndTheAccount() {
        signedIn()
        val payment = openPayments()
        payment.addCard("4111111111111111")
        payment.rows().single().binding.removeButton.performClick()
        Screens.settle(2)
        // The confirmation, not the progress dialog that may also be open.
        val confirm = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.settle()
        assertEquals(emptyList<String>(), payment.listed())
        assertEquals(emptyList<String>(), openPayments().listed())
    }

    /** Checkout's "Change payment": the payment screen it opens. */
    private fun CheckoutActivity.changePayment(): PaymentActivity {
        binding.changePaymentButton.performClick()
        CheckoutScreens.settle()
        return Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(this).nextStartedActivity).setup().get().also { Screens.settle() }
    }

    /** The "Pay at store" row's radio, ticked. */
    private fun PaymentActivity.payAtStore() = with((shown() as PaymentMethodsFragment).binding.footer.optionButton) {
        assertTrue(isShown)
        performClick()
        Screens.settle()
    }

    private fun PaymentActivity.pickCard(lastFour: String) =
        rows().single { it.binding.paymentState?.lastFour == lastFour }.binding.radioButtonSelected.performClick()

    /** "Use this card": the checkout it goes back to. */
    private fun PaymentActivity.use(): CheckoutActivity {
        (shown() as PaymentMethodsFragment).binding.primaryButton.performClick()
        Screens.settle()
        val back = shadowOf(this).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, back.component?.className)
        return Robolectric.buildActivity(CheckoutActivity::class.java, back).setup().get().also { CheckoutScreens.settle() }
    }

    /** A pickup checkout at Midtown (1101, which takes payment at the store) for ann@example.com, with her saved cards [lastFours]. */
    private fun <T> pickupCheckout(vararg lastFours: String, pizzas: Int = 1, use: (CheckoutActivity) -> T) =
        CheckoutScreens.savedCardCheckout(*lastFours, pizzas = pizzas, store = 1101) { checkout ->
            checkout.checkoutViewModel.orderRepository.orderType = OrderType.PICKUP
            use(checkout)
        }

    @Test
    fun aCardChosenFromCheckoutsChangePaymentComesBackToCheckout() {
        CheckoutScreens.savedCardCheckout("1111", "4444") { checkout ->
            assertEquals("Card ending in 1111", checkout.binding.selectedCardText.text.toString())
            val payment = checkout.changePayment()
            assertEquals(listOf(false, false, false), payment.emptyState())
            payment.pickCard("4444")
            assertEquals("Card ending in 4444", payment.use().binding.selectedCardText.text.toString())
        }
    }

    /** "Pay at store" picked on the payment screen comes back to checkout, and the order is placed paid at the store. */
    @Test
    fun payAtStorePickedOnThePaymentScreenIsPlacedPaidAtTheStore() {
        pickupCheckout("1111") { checkout ->
            val back = checkout.changePayment().apply { payAtStore() }.use()
            assertEquals("Pay at store", back.binding.creditCardType.text.toString())
            back.binding.orderNowButton.performClick()
            CheckoutScreens.settle()
            val confirmation = Robolectric.buildActivity(OrderConfirmationActivity::class.java, shadowOf(back).nextStartedActivity).setup().get()
            CheckoutScreens.settle()
            assertTrue("Pay at store" in Screens.texts(confirmation.window.decorView))
        }
    }

    /** A saved card picked after "Pay at store", on the same payment screen or on the next, pays by card. */
    @Test
    fun aCardPickedAfterPayAtStorePaysByCard() {
        pickupCheckout("1111", "4444") { checkout ->
            val atStore = checkout.changePayment().apply { payAtStore() }.use()
            val byCard = atStore.changePayment().apply { pickCard("4444") }.use()
            assertEquals("Card ending in 4444", byCard.binding.selectedCardText.text.toString())
            assertFalse(CartState.isInStorePayment)
            val again = byCard.changePayment().apply { payAtStore(); pickCard("1111") }.use()
            assertEquals("Card ending in 1111", again.binding.selectedCardText.text.toString())
            assertFalse(CartState.isInStorePayment)
        }
    }

    /** A customer with no saved card gets checkout's payment choices on its payment screen, not the empty saved-cards page, and picks "Pay at store". */
    @Test
    fun payAtStoreIsPickedWithNoSavedCard() {
        pickupCheckout { checkout ->
            val payment = checkout.changePayment()
            assertEquals(listOf(false, false, false), payment.emptyState())
            assertEquals("Pay at store", payment.apply { payAtStore() }.use().binding.creditCardType.text.toString())
        }
    }

    /** Above the country's in-store limit ($100 here) "Pay at store" is refused with the limit, and the card stays. */
    @Test
    fun payAtStoreAboveTheLimitIsRefused() {
        pickupCheckout("1111", pizzas = 20) { checkout ->
            val payment = checkout.changePayment().apply { payAtStore() }
            assertTrue("Paying at the store is limited to orders up to $100." in Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView))
            assertFalse((payment.shown() as PaymentMethodsFragment).binding.footer.optionButton.isChecked)
            assertEquals("Card ending in 1111", payment.use().binding.selectedCardText.text.toString())
            assertFalse(CartState.isInStorePayment)
        }
    }
}
