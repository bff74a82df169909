package app.launch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryItemBinding
import com.alvolio.webservice.json.AvailableCountry

/**
 * Adapter for a list of countries.
 */
class CountryListAdapter(val countries: ArrayList<AvailableCountry>, val countrySelectCallback: CountrySelectCallback): RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    /**
     * Returns the total number of items in the data set held by the adapter.
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int
    {
        // The list is read live, so changes to countries need a notify call to show.
        return countries.size
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     * @param holder [RecyclerView.ViewHolder]: The ViewHolder which should be updated to represent the contents of the item at the given position in the data set.
     * @param position [Int]: The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // This cast holds because onCreateViewHolder only ever returns CountryViewHolder.
        var viewHolder = holder as CountryViewHolder
        val country = countries[position]
        val binding = viewHolder.binding
        // The country code doubles as the row's accessibility label.
        binding.rootLayout.contentDescription = country.countryCode
        binding.setCountry(country)
    }

    /**
     * Called when RecyclerView needs a new RecyclerView.ViewHolder of the given type to represent an item.
     * @param parent [ViewGroup]: The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType Int: The view type of the new View.
     * @return [RecyclerView.ViewHolder] A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        //Create inflater for parent viewGroup
        val inflater = LayoutInflater.from(parent.context)

        //Inflate the Binding
        val binding: CountryItemBinding = CountryItemBinding.inflate(inflater, parent, false)
        // Every row shares one callback, set once at inflation rather than on each bind.
        binding.countryViewModel = countrySelectCallback

        //Instantiate the view holder for the binding
        return CountryViewHolder(binding)

    }
}
