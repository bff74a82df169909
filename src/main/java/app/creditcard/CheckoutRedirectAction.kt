/*
 * Reopens the checkout screen when invoked with true, carrying over the payment screen's store
 * list extra and its view model's account, then closes the payment screen; false does nothing.
 */
package app.creditcard

import android.content.Intent
import android.os.Parcelable
import com.alvolio.checkout.CheckoutActivity
import com.alvolio.payment.PaymentActivity

class CheckoutRedirectAction(private val activity: PaymentActivity) : Function1<Boolean, Unit> {
    override operator fun invoke(shouldRedirectToCheckout: Boolean) {
        if (shouldRedirectToCheckout) {
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing checkout screen in
            // the task, so the user returns to it instead of stacking a second copy.
            activity.startActivity(
                Intent(activity, CheckoutActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra(
                        "intent_extra_stores",
                        activity.intent.getParcelableArrayListExtra<Parcelable>("intent_extra_stores"),
                    )
                    .putExtra("intent_extra_account", activity.viewModel.account),
            )
            activity.finish()
        }
    }
}
