/*
 * Declares no members beyond those inherited from PaymentCallback.
 */
package app.payments

interface SecurePaymentListener : PaymentCallback
