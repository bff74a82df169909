/*
 * Builds a RecyclerView in a bare activity with CountryListAdapter over two countries, lays it out
 * at a fixed size so its rows get bound, then inspects the second row and clicks it. The adapter's
 * callback appends each picked code to a list. The final check therefore sees both which code was
 * reported and how many times.
 */
package app.launch

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvolio.webservice.json.AvailableCountry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The first-run country list (job 3): one row per country, and a tap reports that row's code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryListAdapterTest {

    @Test
    fun eachCountryIsARowAndATapPicksItsCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<String>()
        val countries = arrayListOf(
            AvailableCountry("United States", "US", true, "US flag"),
            AvailableCountry("Mexico", "MX", true, "MX flag"),
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = CountryListAdapter(countries) { picked += it }
        }
        activity.setContentView(list)
        // A RecyclerView binds no rows until it is measured and laid out. The exact 1080x1920 size
        // gives room for both rows, so position 1 has a view holder.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1080, 1920)
        // Idling the main looper runs any posted work, so the holders are ready before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 is Mexico. Its row shows the name in countryText and the constructor's fourth
        // value in flagText.
        val mexico = list.findViewHolderForAdapterPosition(1) as CountryViewHolder
        assertEquals("Mexico", mexico.binding.countryText.text.toString())
        assertEquals("MX flag", mexico.binding.flagText.text.toString())

        // A click on the row's root view reports the code MX exactly once.
        mexico.itemView.performClick()
        assertEquals(listOf("MX"), picked)
    }
}
