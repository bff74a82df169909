/*
 * Shows a prize offer dialog that the user cannot cancel, bound to a view model shared with the
 * host activity. onCreateDialog registers handlers for the URL, dismiss and image events, then
 * builds the dialog from the inflated binding. onStart pushes the prize description as a text
 * event and logs a screen event. The dialog closes itself whenever the fragment pauses.
 */
package app.galbemex

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.PrizeOfferDialogBinding
import app.lifecycle.ScreenTracked
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver
import javax.inject.Inject

class PrizeOfferDialogFragment : AppCompatDialogFragment(), ScreenTracked {
    // ////////////////////////////////////////////////////////////
    // Private Properties
    // ////////////////////////////////////////////////////////////
    lateinit var binding: PrizeOfferDialogBinding
    private lateinit var dialog: AlertDialog

    /**
     * Must be injected before viewModel is first read, which happens in onCreateDialog.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this instance and its events are shared with the activity and any
     * other fragment that uses it.
     */
    private val viewModel: DialogViewModel by activityViewModels { viewModelFactory }

    // ////////////////////////////////////////////////////////////
    // Override Public Methods
    // ////////////////////////////////////////////////////////////
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = PrizeOfferDialogBinding.inflate(layoutInflater)
        viewModel.run {
            openUrlEvent.observe(
                this@PrizeOfferDialogFragment,
                EventObserver(OpenUrlOfferHandler(this@PrizeOfferDialogFragment))
            )

            dismissEvent.observe(
                this@PrizeOfferDialogFragment,
                EventObserver(
                    DismissOfferOnTrue(this@PrizeOfferDialogFragment)
                )
            )
            loadImageEvent.observe(
                this@PrizeOfferDialogFragment,
                EventObserver(
                    OfferImageLoader(this@PrizeOfferDialogFragment)
                )
            )
        }
        // Back presses and outside taps do not close the dialog, so it closes only through
        // dismissEvent or onPause.
        this.isCancelable = false

        dialog = AlertDialog.Builder(requireContext()).setView(binding.root).create()

        // This is skipped when the window is not yet available, and the dialog then keeps the
        // default animations.
        dialog.window?.attributes?.windowAnimations = R.style.prize_offer_dialog
        binding.viewModel = viewModel
        return dialog
    }


    // ////////////////////////////////////////////////////////////
    // Override Lifecycle
    // ////////////////////////////////////////////////////////////
    override fun onStart() {
        super.onStart()

        // A null prize or description becomes an empty string, so the text event always carries a
        // value.
        viewModel.prizeTextEvent.value = ConsumableEvent(
            viewModel.galbeMex?.description.toStringOrEmpty()
        )
        viewModel.analyticsHelper.firebaseAnalyticsUtil.logEvent("SCR_NFLPRZ_Success")
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
