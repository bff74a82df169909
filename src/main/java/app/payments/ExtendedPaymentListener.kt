/*
 * Nests a callback type inside a listener; both only extend PaymentListener.
 */
package app.payments

interface ExtendedPaymentListener : PaymentListener {
    interface ExtendedPaymentCallback : PaymentListener
}
