/*
 * Fragment-state pager adapter that keeps a position-to-fragment map of the live pages. An entry
 * is added when the base class instantiates a page and removed when it destroys one. Only the
 * current page is resumed.
 */
package orderhistory

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class SavedFragmentPagerAdapter(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragments = SparseArray<Fragment>()

    final override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * Declared final, so subclasses cannot skip the map bookkeeping.
     */
    final override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }
}
