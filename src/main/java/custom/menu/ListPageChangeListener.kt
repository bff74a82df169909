/*
 * Page listener for the list pager: every scroll callback sends a local "check_available_toppings"
 * broadcast, so one swipe sends many; page selection and scroll state changes do nothing.
 */
package custom.menu

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alvolio.custom.ListFragment

class ListPageChangeListener(private val fragment: ListFragment) : ViewPager.OnPageChangeListener {
  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(Intent("check_available_toppings"))
  }

  override fun onPageSelected(position: Int) {}
  override fun onPageScrollStateChanged(state: Int) {}
}
