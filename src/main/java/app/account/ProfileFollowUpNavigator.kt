/*
 * When invoked with true, starts CheckoutActivity from the profile follow-up fragment's context;
 * false does nothing, and the fragment's activity is never finished here.
 */
package app.account

import android.content.Intent
import com.alvolio.account.ProfileFollowUpFragment
import com.alvolio.checkout.CheckoutActivity

class ProfileFollowUpNavigator(private val profileFollowUpFragment: ProfileFollowUpFragment) : (Boolean) -> Unit {
    /**
     * Opens the checkout when [checkout] is true.
     */
    override fun invoke(checkout: Boolean) {
        if (checkout) {
            profileFollowUpFragment.startActivity(Intent(profileFollowUpFragment.context, CheckoutActivity::class.java))
        }
    }
}
