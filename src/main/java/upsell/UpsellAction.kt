package upsell

/** The two answers to the upsell offer. */
sealed class UpsellAction {
    object AddToOrder : UpsellAction()
    object NoThanks : UpsellAction()
}
