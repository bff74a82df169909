/*
 * A subtype of PaymentCallback that declares no members of its own.
 */
package app.payments

interface SecurePaymentCallback : PaymentCallback
