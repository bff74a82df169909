/*
 * Fills the add-card form's holder name and billing city, state, street and postal code from a
 * card user; a null user passes null to every field.
 */
package app.creditcard

import com.alvolio.payment.CreditCardUser

class BindCardUserLambda(private val fragment: AddCardFragment) : (CreditCardUser?) -> Unit {
    override fun invoke(it: CreditCardUser?) {
        fragment.binding.creditCardHolderName.setText(it?.cardHolderName)
        fragment.binding.creditCardBillingCity.setText(it?.city)
        fragment.binding.stateInput.setText(it?.state)
        fragment.binding.creditCardBillingStreet.setText(it?.billingAddress1)
        fragment.binding.creditCardBillingPostalCode.setText(it?.zipCode)
    }
}
