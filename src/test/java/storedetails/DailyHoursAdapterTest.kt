/*
 * Builds DailyHoursAdapter rows without a RecyclerView by calling onCreateViewHolder and
 * onBindViewHolder directly for each position. It then reads each holder's binding: the title
 * shows the opening and closing times, and the container's content description is the spoken form.
 */
package storedetails

import android.app.Application
import android.widget.FrameLayout
import com.alvolio.webservice.json.Hours
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** Store details: one row a day, today first, each with the store's hours in 12-hour form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyHoursAdapterTest {
    @Test
    fun eachDayShowsItsOpeningHours() {
        // The default locale is set to US so the expected 12-hour "AM/PM" times and the English
        // weekday hold.
        Locale.setDefault(Locale.US)
        val hours = listOf(
            Hours("Today", "2026-12-16T10:00:00", "2026-12-16T23:00:00"),
            Hours("Tomorrow", "2026-12-17T11:30:00", "2026-12-17T22:00:00"),
        )
        val adapter = DailyHoursAdapter(hours)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        // One holder per item: itemCount gives the two entries in list order.
        val rows = (0 until adapter.itemCount).map { position ->
            (adapter.onCreateViewHolder(parent, 0) as DailyHourViewHolder).also { adapter.onBindViewHolder(it, position) }
        }

        assertEquals(2, rows.size)
        assertEquals("10:00 AM - 11:00 PM", rows[0].binding.titleText.text.toString())
        assertEquals("11:30 AM - 10:00 PM", rows[1].binding.titleText.text.toString())
        // The description names the weekday of the opening time, not the entry's "Today" label.
        assertEquals("Wednesday, open from 10:00 AM to 11:00 PM", rows[0].binding.container.contentDescription.toString())
    }
}
