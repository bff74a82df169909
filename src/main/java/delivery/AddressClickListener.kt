/*
 * Tapping the bound view reports the adapter's item at this row's fixed position to the callback
 * as deleted.
 */
package delivery

import android.view.View
import com.alvolio.delivery.DeliveryAddressAdapter

class AddressClickListener(
    private val adapter: DeliveryAddressAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.callback.onAddressDeleted(adapter.items[position])
    }
}
