/*
 * Lists store hours with one row per entry, labelling row n with the short name of the day n days
 * after today. Each row shows the open and close times in 12-hour form. It also sets a spoken
 * description with the full day name parsed from the open time, or the short name when parsing
 * fails.
 */
package storedetails

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ListDailyStoreHoursBinding
import com.alvolio.R
import com.alvolio.util.DateTimeUtil
import com.alvolio.webservice.json.Hours
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.Locale

class DailyHoursAdapter(
    private val storeHours: List<Hours?>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dayNames = ArrayList<String>()

    init {
        val dayName: DateTimeFormatter =
            DateTimeFormat.forPattern("EEE").withLocale(Locale.getDefault())

        // Short day names starting with today, one per entry in the store hours.
        for (i in 0..storeHours.size) {
            // With three entries, the range 0..3 yields four names, such as Mon, Tue, Wed and Thu
            // when today is Monday; getItemCount reports three, so only the first three are bound.
            dayNames.add(dayName.print(LocalDateTime.now().plusDays(i)))
        }
    }

    override fun getItemCount(): Int = storeHours.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder creates only DailyHourViewHolder instances.
        val viewHolder = holder as DailyHourViewHolder

        val item = storeHours[position]
        val day = dayNames[position]
        val openTime = DateTimeUtil.formatTime12Hour(item?.openTime)
        val closeTime = DateTimeUtil.formatTime12Hour(item?.closeTime)
        val dayVoice: DateTimeFormatter =
            DateTimeFormat.forPattern("EEEE").withLocale(Locale.getDefault())
        val voiceDay =
            try {
                // An open time that does not parse as a date-time throws here; the catch below
                // substitutes the short day name from dayNames.
                val aDate = LocalDateTime.parse(item?.openTime)
                dayVoice.print(aDate)
            } catch (_: Exception) {
                day
            }

        val binding = viewHolder.binding
        with(binding) {
            subtitleText.text = day
            // The visible title fills the today_hours_value format with the two formatted times,
            // in open-then-close order.
            titleText.text =
                root.context.getString(
                    R.string.today_hours_value,
                    openTime,
                    closeTime,
                )
            // Screen readers get the full day name where one could be parsed, followed by the same
            // open and close times as the title.
            container.contentDescription =
                root.context.getString(
                    R.string.stdets_ada_open_from_android,
                    voiceDay,
                    openTime,
                    closeTime,
                )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        DailyHourViewHolder(
            ListDailyStoreHoursBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
}
