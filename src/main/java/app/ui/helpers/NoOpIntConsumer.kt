/*
 * A shared click handler that ignores the index it receives.
 */
package app.ui.helpers

val NoOpIntConsumer: (Int) -> Unit = {}
