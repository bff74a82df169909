/*
 * Groups two payment flags with an optional PaymentToken, defaulting to false, false and null.
 */
package app.checkout

import com.alvolio.webservice.json.PaymentToken

data class PreviousPaymentSelectedType(val googlePay: Boolean = false, val inStorePayment: Boolean = false, val selectedCard: PaymentToken? = null)
