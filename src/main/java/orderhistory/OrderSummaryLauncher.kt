/*
 * When the flag is true, clears the main activity's toolbar title and hides its border lines and
 * its new-order and reorder buttons. It then shows a QR code screen for the fragment's order in
 * the main frame.
 */
package orderhistory

import com.alvolio.R
import com.alvolio.main.MainActivity
import com.alvolio.util.FragmentTransactionUtil
import app.ui.helpers.hideView
class OrderSummaryLauncher(private val fragment: OrderInProgressFragment) : (Boolean) -> Unit {
    override fun invoke(shouldShowSummaryScreen: Boolean) {
        if (shouldShowSummaryScreen) {
            // The cast throws if the host is not a MainActivity.
            val activity = fragment.activity as MainActivity
            activity.setToolbarTitle(null)
            activity.mainViewModel.setBorderLinesVisible(false)
            activity.binding.mainContainer.mainPager.startNewOrderButton.hideView()
            activity.binding.mainContainer.mainPager.reorderButton.hideView()
            val activity2 = fragment.activity
            val order = fragment.order
            val isReorder = fragment.isReorder
            val qrCodeFragment = QrCodeFragment()
            qrCodeFragment.order = order
            // A reorder suppresses the drawer toggle on that screen.
            qrCodeFragment.suppressDrawerToggle = isReorder
            FragmentTransactionUtil.showFragment(
                activity2,
                R.id.main_frame,
                qrCodeFragment
            )
        }
    }
}
