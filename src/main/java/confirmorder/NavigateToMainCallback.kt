/*
 * Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so any activities above an existing
 * MainActivity in the task are cleared, then finishes the hosting activity.
 */
package confirmorder

import android.content.Intent
import com.alvolio.main.MainActivity

internal class NavigateToMainCallback(private val fragment: GuestCreateAccountFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        fragment.startActivity(Intent(fragment.requireActivity(), MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        fragment.requireActivity().finish()
    }
}
