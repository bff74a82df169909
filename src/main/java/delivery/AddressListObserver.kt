/*
 * Rebuilds the address lookup list whenever the observed search results change. Each non-null list
 * gets a fresh AddressAdapter wired to the fragment's result listener, and that adapter is
 * installed on the recycler view. Equality and hash come from the fragment's
 * setupAddressLookupAdapter reference, so observers built for the same fragment compare equal.
 */
package delivery

import androidx.lifecycle.Observer
import app.ui.AddressAdapter
import com.alvolio.delivery.DeliveryAddressEntryFragment
import com.alvolio.webservice.azuremaps.Result
import kotlin.jvm.internal.FunctionAdapter

class AddressListObserver(private val fragment: DeliveryAddressEntryFragment) : Observer<List<Result>?>,
    FunctionAdapter {
    override fun onChanged(address: List<Result>?) {
        // A null list leaves whatever adapter the recycler view already has in place.
        if (address != null) {
            AddressAdapter(fragment.resultListener).also {
                it.submitList(address)
                with(fragment.binding.recyclerView) {
                    this.adapter = it
                }
                it.notifyDataSetChanged()
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> =
        fragment::setupAddressLookupAdapter

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
