package app.reorder

/**
 * The choice made on the reorder screen.
 */
sealed class ReorderAction {
    data object AddToCart : ReorderAction()
    data object NoThanks : ReorderAction()
}
