/*
 * Holds animation settings: one on/off flag and URL per animation, all off or null by default. The
 * three derived properties read only the savings pair.
 */
package draritia

data class AndroidMobileAnimationsSettings(
    val enableAnimations: Boolean = false,
    val createAccountAnimation: Boolean = false,
    val createAccountAnimationUrl: String? = null,
    val orderConfirmationAnimation: Boolean = false,
    val orderConfirmationPickupAnimationUrl: String? = null,
    val orderConfirmationDeliveryAnimationUrl: String? = null,
    val promoCodeAnimation: Boolean = false,
    val promoCodeAnimationUrl: String? = null,
    val savingsAnimation: Boolean = false,
    val savingsAnimationUrl: String? = null,
) {
    /** The my-savings screen's animation, under the name its observer reads. */
    val superPromotionsAnimationUrl: String? get() = savingsAnimationUrl
    /**
     * Reflects savingsAnimation alone; enableAnimations plays no part.
     */
    val isEnabled: Boolean get() = savingsAnimation
    /**
     * Returns the same value as superPromotionsAnimationUrl.
     */
    val linkText: String? get() = savingsAnimationUrl
}
