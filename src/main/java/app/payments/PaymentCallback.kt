package app.payments

/**
 * Base of the payment callback interfaces (SecurePaymentCallback, SecurePaymentListener); it
 * declares no members.
 */
interface PaymentCallback
