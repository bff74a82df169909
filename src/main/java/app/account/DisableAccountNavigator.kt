package app.account

import android.content.Intent
import com.alvolio.account.DisableAccountFragment
import com.alvolio.main.MainActivity

/**
 * Receives a navigate flag; false does nothing.
 */
internal class DisableAccountNavigator(
    private val fragment: DisableAccountFragment,
) : (Boolean) -> Unit {
    override fun invoke(navigate: Boolean) {
        if (navigate) {
            fragment.apply {
                val intent = Intent(context, MainActivity::class.java).apply {
                    // CLEAR_TOP removes the activities above an existing MainActivity in the task
                    // instead of stacking a new copy on top; the hosting activity then finishes.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
                activity?.finish()
            }
        }
    }
}
