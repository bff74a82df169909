/*
 * Callbacks a card row uses to select or remove a saved payment token.
 */
package app.creditcard

import com.alvolio.webservice.json.PaymentToken

interface CreditCardSelectionHandler {
    fun onCardSelected(paymentToken: PaymentToken)
    fun onCardRemoveRequested(paymentToken: PaymentToken)
}
