/*
 * Starts OrderHistoryActivity from the summary fragment's host activity when invoked with true,
 * and does nothing for false.
 */
package app.account

import android.content.Intent
import com.alvolio.account.SummaryFragment
import com.alvolio.orderdetails.OrderHistoryActivity

class OrderHistoryLauncher(private val summaryFragment: SummaryFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            summaryFragment.startActivity(
                Intent(
                    summaryFragment.requireActivity(),
                    OrderHistoryActivity::class.java,
                ),
            )
        }
    }
}
