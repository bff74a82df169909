/*
 * When called with true, starts MainActivity from the fragment's host with
 * FLAG_ACTIVITY_CLEAR_TOP. This clears any activities stacked above an existing MainActivity in
 * the task. A false argument does nothing.
 */
package draritia

import android.content.Intent
import com.alvolio.main.MainActivity
import com.alvolio.main.ReorderGuestFragment

class LoadedHandler internal constructor(
  private val fragment: ReorderGuestFragment
) : Function1<Boolean, Unit> {

  override fun invoke(it: Boolean) {
    if (it) {
      fragment.apply {
        val hostActivity = requireActivity()
        startActivity(Intent(hostActivity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
      }
    }
  }
}
