package custom.menu

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alvolio.custom.DragFragment

class DragPageChangeListener(private val fragment: DragFragment) : ViewPager.OnPageChangeListener {
    /**
     * Called repeatedly while a swipe is in progress, so both calls here run many times per page
     * change.
     */
    override fun onPageScrolled(page: Int, positionOffset: Float, positionOffsetPixels: Int) {
        fragment.onCrustPagerScrolled(fragment.binding.crustPager)
        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(Intent("check_available_toppings"))
    }

    override fun onPageSelected(page: Int) {
        fragment.updateNavArrows()
    }

    override fun onPageScrollStateChanged(page: Int) {}
}

/**
 * While the crust pager moves, the drag page's arrows follow the page it is on (nothing else of the
 * page depends on the scroll position; the pager container redraws itself).
 */
private fun DragFragment.onCrustPagerScrolled(@Suppress("UNUSED_PARAMETER") pager: ViewPager) = updateNavArrows()
