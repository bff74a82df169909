/*
 * Shows address search results in a RecyclerView, one row per Result, with a title built from the
 * result's address. submitList replaces the whole backing list, onCreateViewHolder gives each
 * inflated row the selection listener through data binding, and onBindViewHolder fills the row for
 * its position. submitList calls no notify method, so the list on screen changes only once the
 * caller notifies the adapter.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchResultBinding
import com.alvolio.R
import com.alvolio.webservice.azuremaps.Result

class AddressAdapter(private val addressSelectCallback: OnAddressSelectedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list; submitList clears and refills it instead of keeping the caller's
     * list.
     */
    private val items = ArrayList<Result>()

    init {
        // Stable ids are positions (see getItemId), so an id belongs to a slot, not to the address
        // in it.
        setHasStableIds(true)
    }

    fun submitList(resultsList: List<Result>) {
        items.clear()
        items.addAll(resultsList)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Position doubles as the id, so after a new list is submitted, row 0 keeps id 0 even if it
     * now holds a different address.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AddressViewHolder.
        val addressViewHolder = holder as AddressViewHolder
        val selectedAddress = items[position]
        val resultAddress = items[position].address
        val binding = addressViewHolder.binding
        binding.result = selectedAddress
        val context = binding.root.context
        // Points of interest get a title with the POI name before the freeform address; every
        // other result type shows the address alone.
        val isPOI = selectedAddress.type == "POI"
        if (isPOI) {
            binding.titleView.text = context.getString(R.string.searched_address_with_poi, selectedAddress.poi.name, resultAddress.freeformAddress)
        } else {
            binding.titleView.text = context.getString(R.string.searched_address, resultAddress.freeformAddress)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: SearchResultBinding = SearchResultBinding.inflate(inflater, parent, false)
        // Every row gets the same listener as the layout's viewModel variable.
        binding.viewModel = addressSelectCallback
        return AddressViewHolder(binding)
    }

    inner class AddressViewHolder(val binding: SearchResultBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callback for a chosen search result; being a fun interface, it can be passed to the
     * constructor as a lambda.
     */
    fun interface OnAddressSelectedListener {
        fun onAddressSelected(result: Result)
    }
}
