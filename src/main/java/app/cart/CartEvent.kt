package app.cart

/**
 * Provides events which represented by various cart requirements
 */
sealed class CartEvent {

    /**
     * Cart call sign in is required
     */
    object SignInRequired : CartEvent()

    /**
     * Posted after prices load for a signed-in user whose profile is complete and who needs no
     * verification.
     */
    object AccountRequired : CartEvent()

    /**
     * Cart call address is required
     */
    object AddressRequired : CartEvent()

    /**
     * Shows the upsell dialog
     */
    object UpsellOffered : CartEvent()

    object CheckoutBlocked : CartEvent()
}
