/*
 * Acts as a callback for a list of address results: it builds a new AddressAdapter wired to the
 * fragment's dropdown listener, stores it on the fragment, fills and attaches it, then moves
 * accessibility focus to the list.
 */
package app.storesearch

import app.ui.AddressAdapter
import com.alvolio.webservice.azuremaps.Result
import app.ui.helpers.requestAccessibilityFocus
import com.alvolio.search.StoreSearchFragment

/**
 * Fills the autocomplete list with the addresses proposed for the search box
 */
internal class AddressListObserver(private val fragment: StoreSearchFragment) :
    (List<Result>?) -> Unit {
    override fun invoke(addresses: List<Result>?) {
        val items = addresses!!
        val adapter = AddressAdapter(
            fragment.dropdownListener
        )
        fragment.addressAdapter = adapter
        adapter.submitList(items)
        fragment.binding.autocompleteSearchList.setAdapter(fragment.addressAdapter)
        fragment.binding.autocompleteSearchList.requestAccessibilityFocus()
        // Forces a full redraw after the list has been submitted and the adapter attached.
        fragment.addressAdapter.notifyDataSetChanged()
    }
}
