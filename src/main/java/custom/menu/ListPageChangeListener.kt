package custom.menu

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alvolio.custom.ListFragment

class ListPageChangeListener(private val fragment: ListFragment) : ViewPager.OnPageChangeListener {
  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    // Runs on every scroll frame, not once per page, so this repeats throughout a swipe.
    androidx.collection.a_2.f("check_available_toppings", LocalBroadcastManager.getInstance(fragment.requireContext()))
  }

  override fun onPageSelected(position: Int) {}
  override fun onPageScrollStateChanged(state: Int) {}
}
