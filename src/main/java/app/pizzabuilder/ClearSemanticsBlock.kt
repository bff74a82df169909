/*
 * Holds an empty semantics block that sets no semantics properties when applied.
 */
package app.pizzabuilder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val ClearSemanticsBlock: SemanticsPropertyReceiver.() -> Unit = { }
