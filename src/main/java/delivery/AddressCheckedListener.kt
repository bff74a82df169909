/*
 * When an address row's control turns checked, passes the adapter's item at this row's fixed
 * position to its callback; unchecking does nothing.
 */
package delivery

import android.widget.CompoundButton
import com.alvolio.delivery.DeliveryAddressAdapter

class AddressCheckedListener(
    private val adapter: DeliveryAddressAdapter,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            adapter.callback.onAddressSelected(adapter.items[position])
        }
    }
}
