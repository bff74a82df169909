/*
 * Stores the tapped state's trimmed abbreviation in the manual-entry view model and turns off the
 * state field's error display.
 */
package delivery

import android.view.View
import android.widget.AdapterView
import com.alvolio.delivery.DeliveryAddressManualEntryFragment
import app.creditcard.StateSpinnerAdapter

class StateDropdownListener(
    private val fragment: DeliveryAddressManualEntryFragment,
    private val adapter: StateSpinnerAdapter
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The click position indexes adapter.states directly, so it must match the adapter's list
        // order.
        fragment.viewModel.stateText = adapter.states[position].abbreviation.trim().toString()
        fragment.binding.stateLayout.isErrorEnabled = false
    }
}
