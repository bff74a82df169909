/*
 * Shows the fragment's throbber for true and dismisses it for false. A null value throws, and the
 * helper must be a ThrobberController.
 */
package app.allevex

import com.alvolio.allevex.AlleVexFragment
import throbber.ThrobberController

class ProgressDialogObserver(
    private val fragment: AlleVexFragment
) : (Boolean?) -> Unit {
    override fun invoke(booleanValue: Boolean?) {
        booleanValue!!

        if (booleanValue) {
            (fragment.helper as ThrobberController).show(fragment.childFragmentManager)
        } else {
            (fragment.helper as ThrobberController).dismiss()
        }
    }
}
