/*
 * Returns from the guest account screen to MainActivity and ignores its boolean argument.
 * CLEAR_TOP drops any activities above an existing MainActivity, and then the host activity
 * finishes.
 */
package confirmorder

import android.content.Intent
import com.alvolio.main.MainActivity

/**
 * Starts MainActivity, clearing the activities above it.
 */
class NavigateToMainLambda(val `receiver`: GuestAccountExistsFragment) : Function1<Boolean, Unit> {
    override fun invoke(access: Boolean) {
        val intent = Intent(`receiver`.requireActivity(), MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        `receiver`.startActivity(intent)
        `receiver`.requireActivity().finish()
    }
}
