/*
 * When called with true, navigates from the reorder guest screen to account creation through
 * navigateIfPossible, using an action-only direction with no arguments. A false argument does
 * nothing.
 */
package draritia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.alvolio.R
import com.alvolio.main.ReorderGuestFragment
import app.ui.helpers.navigateIfPossible
class MessageHandler internal constructor(
  private val fragment: ReorderGuestFragment
) : Function1<Boolean, Unit> {

  override fun invoke(it: Boolean) {
    if (it) {
      fragment.findNavController().navigateIfPossible(
          ActionOnlyNavDirections(R.id.action_reorderGuestFragment_to_createAccountFragment)
      )
    }
  }
}
