package app.payments

/**
 * Base of the payment listener interfaces (ExtendedPaymentListener); it declares no members.
 */
interface PaymentListener
