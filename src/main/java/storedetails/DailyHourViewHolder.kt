package storedetails

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoLabelBinding

/**
 * Holds the two-label row binding that DailyHoursAdapter fills for one day.
 */
class DailyHourViewHolder(val binding: TwoLabelBinding) :
    RecyclerView.ViewHolder(binding.root)
