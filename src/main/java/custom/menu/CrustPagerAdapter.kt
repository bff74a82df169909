/*
 * Pages crust fragments. getItem builds a fresh fragment carrying one Crust as a parcelable
 * argument. instantiateItem stores whichever fragment the pager returns, new or restored, at the
 * same position, so fragments stays index-aligned with crusts.
 */
package custom.menu

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alvolio.custom.Crust
import com.alvolio.custom.CrustFragment

/**
 * Pager adapter for the crust pages. The instantiated crust fragments are kept by position.
 */
class CrustPagerAdapter(fm: FragmentManager, val crusts: ArrayList<Crust>) : FragmentPagerAdapter(fm) {
  val fragments = ArrayList<CrustFragment?>(crusts.size)

  /**
   * Fills the list with one null per crust so instantiateItem can set entries by index. An empty
   * crusts list leaves it empty.
   */
  init {
    crusts.forEach { _ ->
      fragments.add(null)
    }
  }

  override fun getItem(position: Int): Fragment {
    val fragment = CrustFragment()
    val arguments = Bundle()
    arguments.putParcelable("com.alvolio.extra_crust", crusts[position])
    fragment.arguments = arguments
    return fragment
  }

  override fun getCount(): Int = crusts.size

  override fun instantiateItem(container: ViewGroup, position: Int) =
    (super.instantiateItem(container, position) as CrustFragment).apply {
      if (!fragments.contains(this)) {
        fragments[position] = this
      }
    }
}
