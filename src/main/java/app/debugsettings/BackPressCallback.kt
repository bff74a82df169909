/*
 * Removes the debug settings fragment from its activity on back press; the callback is enabled as
 * soon as it is created.
 */
package app.debugsettings

import androidx.activity.OnBackPressedCallback
import com.alvolio.util.FragmentTransactionUtil

/** Closes the debug menu on back press. */
class BackPressCallback(private val debugFragment: DebugSettingsFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        FragmentTransactionUtil.removeFragment(debugFragment.requireActivity(), debugFragment, true)
    }
}
