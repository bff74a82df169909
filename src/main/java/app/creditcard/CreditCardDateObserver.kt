/*
 * Copies the city and state found for the entered postal code into the card model and the billing
 * form, using empty text for missing values. It then rebuilds the state picker and clears any
 * state error.
 */
package app.creditcard

import app.ui.helpers.toStringOrEmpty
import com.alvolio.payment.CreditCardUser

class CreditCardDateObserver(
    private val fragment: AddCardFragment,
) : Function1<CreditCardUser, Unit> {
    override fun invoke(user: CreditCardUser) {
        val (newState, newCity) = user.state.toStringOrEmpty() to user.city.toStringOrEmpty()
        with(fragment) {
            card.ccState = newState
            card.ccCity = newCity
            binding.creditCardBillingCity.setText(newCity)
            binding.stateInput.setText(newState)
            setupStatePicker()
            binding.stateLayout.isErrorEnabled = false
        }
    }
}
