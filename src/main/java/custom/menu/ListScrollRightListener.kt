/*
 * Click listener scrolling the list fragment's pager right, as a right arrow key would.
 */
package custom.menu

import android.view.View
import com.alvolio.custom.ListFragment

class ListScrollRightListener(private val fragment: ListFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    fragment.viewPager.arrowScroll(View.FOCUS_RIGHT)
  }
}
