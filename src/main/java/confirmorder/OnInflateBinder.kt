package confirmorder

import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import app.databinding.AccountSummaryBinding
import com.alvolio.confirmorder.OrderConfirmationActivity
import com.alvolio.data.Store
import com.alvolio.webservice.json.Account

/** Helper to bind data to the inflated account view. */
class OnInflateBinder(
    val `activity`: OrderConfirmationActivity,
    val account: Account,
    val store: Store
) : ViewStub.OnInflateListener {
    /**
     * Binds the Account and Store objects to the inflated layout.
     *
     * @param stub The ViewStub that the view was inflated from.
     * @param inflated The inflated view.
     */
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        val account = account
        try {
            // A null view throws here and is caught below. If bind returns null, the two setters
            // are skipped.
            val binding: AccountSummaryBinding? = DataBindingUtil.bind(inflated!!)
            binding?.setAccount(account)
            binding?.setCount(store.portalCount)
        } catch (ex: Exception) {
            activity.viewModel.crashlyticsWrapper.reportException(ex)
        }
    }
}
