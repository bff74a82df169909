package app.creditcard

import com.alvolio.payment.CreditCardUser

class BindCardUserLambda(private val fragment: AddCardFragment) : (CreditCardUser?) -> Unit {
    /**
     * A null user clears every field, because each setText then receives null.
     */
    override fun invoke(it: CreditCardUser?) {
        fragment.binding.emailInput.setText(it?.cardHolderName)
        fragment.binding.firstNameInput.setText(it?.city)
        fragment.binding.stateInput.setText(it?.state)
        fragment.binding.cityInput.setText(it?.billingAddress1)
        fragment.binding.lastNameInput.setText(it?.zipCode)
    }
}
