package app.ui.components

/**
 * No op callback
 */
object NoOpCallback : () -> Unit {
    /**
     * Stateless singleton used as the dismiss button's fallback click handler.
     */
    override fun invoke() {}
}
