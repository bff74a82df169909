/*
 * Opens a QR code view for the in-progress order when asked, placing a new QrCodeFragment in the
 * order detail frame with the drawer toggle suppressed.
 */
package orderhistory

import com.alvolio.R
import com.alvolio.util.FragmentTransactionUtil

class ShowOrderDetailsFrameAction(private val fragment: OrderInProgressFragment) : (Boolean) -> Unit {

    /**
     * The lambda parameter named fragment shadows the class field, so the activity is read
     * beforehand. Inside apply, fragment.order still refers to the in-progress fragment's order.
     */
    override fun invoke(showQrOnClick: Boolean) {
        if (showQrOnClick) {
            val context = fragment.activity
            QrCodeFragment().apply {
                order = fragment.order
                suppressDrawerToggle = true
            }.also { fragment ->
                FragmentTransactionUtil.showFragment(context, R.id.order_detail_frame,
                    fragment)
            }
        }
    }
}
