package app.pizzabuilder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty semantics block, used to clear all semantics of a node
object ClearSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
  /**
   * Nothing is set on the receiver, so it adds no semantics properties.
   */
  override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {}
}
