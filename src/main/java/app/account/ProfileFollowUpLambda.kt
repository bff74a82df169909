/*
 * After a successful profile follow-up, opens MainNavigationActivity with a check-out flag and a
 * start destination named "Verify Email"; a false result does nothing.
 */
package app.account

import android.content.Intent
import com.alvolio.account.ProfileFollowUpFragment
import com.alvolio.navigation.MainNavigationActivity

class ProfileFollowUpLambda(private val fragment: ProfileFollowUpFragment) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            fragment.startActivity(
                Intent(fragment.context, MainNavigationActivity::class.java)
                    .putExtra("intent_extra_check_out", true)
                    .putExtra("startDestination", "Verify Email"),
            )
        }
    }
}
