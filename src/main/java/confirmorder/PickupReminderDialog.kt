/*
 * Non-cancelable dialog fragment that shows the reminder layout bound to the activity-scoped
 * ConfirmOrderViewModel and closes itself whenever that view model emits a navigation event.
 */
package confirmorder

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import com.alvolio.confirmorder.ConfirmOrderViewModel
import app.databinding.ConfirmOrderReminderBinding
import javax.inject.Inject
import app.lifecycle.ScreenTracked

class PickupReminderDialog : AppCompatDialogFragment(), ScreenTracked {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes this to the host activity, so the dialog shares state with
     * anything else using that activity's view model.
     */
    private val viewModel by activityViewModels<ConfirmOrderViewModel> { viewModelFactory }

    private lateinit var binding: ConfirmOrderReminderBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ConfirmOrderReminderBinding.inflate(layoutInflater)
        binding.viewModel = viewModel

        // The fragment itself is the lifecycle owner here, because the content lives in an
        // AlertDialog built in this method rather than in a fragment view.
        viewModel.navigateEventData.observe(this, DismissDialogOnResult(this))

        // Back presses and outside taps cannot close it, leaving the navigation event as the way
        // shown here to dismiss it.
        isCancelable = false

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }
}
