/*
 * Sets the payment screen's toolbar title from the current payment methods list each time it is
 * invoked.
 */
package app.creditcard

import com.alvolio.R
import com.alvolio.payment.PaymentActivity
import com.alvolio.webservice.json.PaymentToken

class PaymentMethodsTitleUpdater(private val activity: PaymentActivity) : Function1<List<PaymentToken>?, Unit> {
    override operator fun invoke(paymentMethods: List<PaymentToken>?) {
        val viewModel = activity.viewModel
        val resourceUtil = viewModel.resourceUtil
        // Saved cards show the account title; checkout without saved cards shows the order title
        activity.setupToolbarTitle(
            if (!paymentMethods.isNullOrEmpty()) {
                resourceUtil.getString(R.string.myacct_payment_methods)
            } else if (viewModel.autoSelectFirst) {
                // This branch is reached for a null or empty list; when autoSelectFirst is also
                // false, the title is set blank.
                resourceUtil.getString(R.string.ordrip_payment_method)
            } else {
                ""
            }
        )
    }
}
