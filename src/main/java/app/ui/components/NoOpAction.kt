package app.ui.components

/**
 * No op
 */
object NoOpAction : () -> Unit {
    /**
     * Stateless singleton, so the dismiss fallback never allocates a new lambda.
     */
    override fun invoke() {}
}
