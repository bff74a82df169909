/*
 * Turns a tap into an index callback: 0 when already selected, otherwise selectionState's target.
 */
package app.pizzabuilder

class SelectedIndexCallback(
    private val selected: Boolean,
    private val selectionState: ToppingButtonIcons,
    private val onIndexSelected: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onIndexSelected(if (selected) 0 else selectionState.target)
    }
}
