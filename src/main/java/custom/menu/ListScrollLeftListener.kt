/*
 * Click listener scrolling the list fragment's pager left, as a left arrow key would.
 */
package custom.menu

import android.view.View
import com.alvolio.custom.ListFragment

class ListScrollLeftListener(private val fragment: ListFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    fragment.viewPager.arrowScroll(View.FOCUS_LEFT)
  }
}
