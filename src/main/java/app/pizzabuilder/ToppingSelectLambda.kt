/*
 * Click handler for a topping row that reports the topping's current side with true, unless this
 * row is already selected.
 */
package app.pizzabuilder

import app.topping.CustomTopping

class ToppingSelectLambda(
  val selectedIndex: Int?,
  val index: Int,
  val onSelected: (Int, Boolean) -> Unit,
  val topping: CustomTopping,
) : () -> Unit {
  override operator fun invoke() {
    if (selectedIndex == null || selectedIndex != index) {
      onSelected(topping.toppingState.selectedSide(), true)
    }
  }
}
