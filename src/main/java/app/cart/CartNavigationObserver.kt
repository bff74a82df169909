/*
 * Routes cart events to screens. Account-required opens checkout directly, and an upsell offer
 * opens a dialog. Sign-in, blocked checkout and a missing address open the main navigation
 * activity in checkout mode at different start destinations. Other events are ignored.
 */
package app.cart

import android.content.Intent
import android.os.Bundle
import app.upsell.UpsellDialogFragment
import com.alvolio.cart.CartFragment
import com.alvolio.checkout.CheckoutActivity
import com.alvolio.navigation.MainNavigationActivity
import com.alvolio.webservice.json.MenuItem

class CartNavigationObserver(val fragment: CartFragment) : Function1<CartEvent, Unit> {
    override fun invoke(event: CartEvent) {
        if (event is CartEvent.AccountRequired) {
            this.fragment.startActivity(Intent(this.fragment.context, CheckoutActivity::class.java))
        } else if (event is CartEvent.SignInRequired) {
            this.fragment.startActivity(
                Intent(this.fragment.context, MainNavigationActivity::class.java)
                    .putExtra("intent_extra_check_out", true).putExtra("startDestination", "Login")
            )
        } else if (event is CartEvent.UpsellOffered) {
            // The view model must already hold the upsell item when this event arrives; a null
            // item throws.
            val item: MenuItem = this.fragment.viewModel.upsellItem!!
            val bundle = Bundle()
            bundle.putParcelable("intent_extra_menu_item", item)
            val dialog = UpsellDialogFragment()
            dialog.arguments = bundle
            // The fragment is the dialog's listener, and the dialog is shown on the activity's
            // fragment manager with the tag Upsell.
            dialog.listener = this.fragment
            dialog.show(this.fragment.requireActivity().supportFragmentManager, "Upsell")
        } else if (event is CartEvent.CheckoutBlocked) {
            this.fragment.startActivity(
                Intent(this.fragment.context, MainNavigationActivity::class.java)
                    .putExtra("intent_extra_check_out", true).putExtra("startDestination", "Verify Email")
            )
        } else if (event is CartEvent.AddressRequired) {
            this.fragment.startActivity(
                Intent(this.fragment.context, MainNavigationActivity::class.java)
                    .putExtra("intent_extra_check_out", true).putExtra("startDestination", "UpdateProfile")
            )
        }
    }
}
