/*
 * Holds the inflated binding for one row of the daily store hours list.
 */
package storedetails

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListDailyStoreHoursBinding

class DailyHourViewHolder(val binding: ListDailyStoreHoursBinding) :
    RecyclerView.ViewHolder(binding.root)
