/*
 * Forwards every fragment back-stack change to the main activity so it can refresh its drawer
 * indicator.
 */
package app.base

import androidx.fragment.app.FragmentManager
import com.alvolio.base.BaseMainActivity

class MainBackStackListener (private val activity: BaseMainActivity) : FragmentManager.OnBackStackChangedListener{

    override fun onBackStackChanged() {
        activity.updateDrawerIndicator()
    }
}
