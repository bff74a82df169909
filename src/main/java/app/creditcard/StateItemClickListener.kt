/*
 * Handles a pick from the state dropdown. It stores the chosen state's abbreviation on the card,
 * clears the state error and moves focus to the city field.
 */
package app.creditcard

import android.view.View
import android.widget.AdapterView

private class StateItemClickListener(
    private val fragment: AddCardFragment,
    private val adapter: StateSpinnerAdapter,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        with(fragment) {
            // The position indexes adapter.states directly, so that list must be in the order the
            // dropdown shows.
            card.ccState = adapter.states[position].abbreviation
            binding.stateLayout.isErrorEnabled = false
            binding.cityLayout.requestFocus()
        }
    }
}
