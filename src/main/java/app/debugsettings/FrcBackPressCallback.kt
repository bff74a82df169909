/*
 * Back-press handler, enabled from creation, that removes the remote config debug fragment through
 * FragmentTransactionUtil in place of the default back action.
 */
package app.debugsettings

import androidx.activity.OnBackPressedCallback
import com.alvolio.util.FragmentTransactionUtil

internal class FrcBackPressCallback(private val fragment: FrcDebugFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        FragmentTransactionUtil.removeFragment(fragment.requireActivity(), fragment, true)
    }
}
