/*
 * A dialog button handler for sign-out. It shows the signed-out toast; then, only for a logged-in
 * account, it logs out, removes the saved PreviousOrder entry and navigates to MainNavigation.
 */
package app.account

import android.content.DialogInterface
import android.widget.Toast
import app.navigation.NavigationDestination
import app.ui.helpers.showToast
import com.alvolio.R
import com.alvolio.account.SummaryFragment

class SummarySignOutListener internal constructor(
    private val fragment: SummaryFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Shown before the login check, so the toast appears even when nothing is signed out.
        fragment.requireContext().showToast(R.string.myacct_signed_out_android, Toast.LENGTH_SHORT)
        fragment.viewModel.apply {
            // Comparing with true treats a null isLoggedIn as signed out.
            if (accountUtil.isLoggedIn == true) {
                accountUtil.logout()
                sharedPreferencesHelper.remove("PreviousOrder")
                navigationEvents.navigate(NavigationDestination.MainNavigation)
            }
        }
    }
}
