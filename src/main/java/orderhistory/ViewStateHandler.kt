/*
 * Applies a PastOrdersViewModel ViewState to the past order screen. A field acts only when it
 * differs from its default, so a default ViewState changes nothing. The two flags set up the
 * address helper and the items list. The text fields fill the payment and address views, and a
 * non-empty feedback string is opened as a URL.
 */
package orderhistory

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import orderhistory.PastOrdersViewModel.ViewState

internal class ViewStateHandler(private val fragment: PastOrdersFragment) : Function1<ViewState, Unit> {
    override fun invoke(viewState: ViewState) {
        with(viewState) {
            if (setupOrderDetailsHandler) {
                fragment.binding.orderStatus.setViewModel(AddressMapHelper)
            }
            if (setupAdapter) {
                // This throws if setupAdapter arrives without an order. PastOrdersFragment sets
                // the flag only when its order is non-null.
                fragment.order!!.run {
                    val orderHistoryAdapter = OrderItemsAdapter(this)
                    fragment.binding.orderStatus.itemsList.layoutManager = LinearLayoutManager(fragment.context)
                    fragment.binding.orderStatus.itemsList.adapter = orderHistoryAdapter
                }
            }
            if (setPaymentMethodsCc.isNotEmpty()) {
                fragment.binding.orderStatus.landingBar.paymentMethodsTextView.text = setPaymentMethodsCc
            }
            // The -1 default, and any zero or negative number, are skipped.
            if (setCvOrderNumber > 0) {
                fragment.binding.orderStatus.landingBar.setStoreAddress(setCvOrderNumber)
            }
            if (setLandingBarAddressInBinding.isNotEmpty()) {
                fragment.binding.orderStatus.addressTextView.text = setLandingBarAddressInBinding
            }
            if (gotoFeedbackActivity.isNotEmpty()) {
                // If no app handles the ACTION_VIEW intent, the exception is logged and a browser
                // error dialog is shown.
                try {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(gotoFeedbackActivity)))
                } catch (e: ActivityNotFoundException) {
                    e.logException()
                    fragment.requireContext().showBrowserErrorDialog()
                }
            }
        }
    }
}
