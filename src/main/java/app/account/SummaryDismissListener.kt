/*
 * A dialog button handler that sets the view model's biometric-enabled LiveData to false,
 * whichever button is pressed.
 */
package app.account

import android.content.DialogInterface
import com.alvolio.account.SummaryFragment

class SummaryDismissListener internal constructor(
    private val fragment: SummaryFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.mutableBiometricEnabled.value = false
    }
}
