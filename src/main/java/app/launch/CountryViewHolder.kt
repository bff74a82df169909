/*
 * Holds one country row's data binding so the adapter can rebind it.
 */
package app.launch

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryItemBinding

class CountryViewHolder(val binding: CountryItemBinding) : RecyclerView.ViewHolder(binding.root)
