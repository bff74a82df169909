/*
 * Shows a non-cancelable prize error card built from ItemCardBinding and bound to the
 * activity-scoped DialogViewModel. onCreateDialog attaches observers for the URL, dismiss and
 * image events, then starts the image check for the "PP_Pregame_Modal2" key. The dialog is
 * dismissed whenever the fragment pauses, and a screen view is tracked each time it starts.
 */
package app.galbemex

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import app.databinding.ItemCardBinding
import app.lifecycle.ScreenTracked
import com.alvolio.R
import com.alvolio.util.EventObserver
import javax.inject.Inject

class PrizeErrorDialogFragment : AppCompatDialogFragment(), ScreenTracked {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this is the same DialogViewModel instance that
     * PrizeMessageDialogFragment uses in that activity.
     */
    internal val viewModel: DialogViewModel by activityViewModels { viewModelFactory }

    internal lateinit var binding: ItemCardBinding

    private lateinit var dialog: AlertDialog

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ItemCardBinding.inflate(layoutInflater)

        binding.viewModel = viewModel

        with(viewModel) {
            openUrlEvent.observe(this@PrizeErrorDialogFragment, EventObserver(OpenUrlHandler(this@PrizeErrorDialogFragment)))
            errorDismissEvent.observe(this@PrizeErrorDialogFragment, EventObserver(DismissOnTrueHandler(this@PrizeErrorDialogFragment)))
            prizeImageUri.observe(this@PrizeErrorDialogFragment, PrizeErrorImageHandler(this@PrizeErrorDialogFragment))

            // Called after the observers are attached, so the resulting image value already has an
            // observer.
            checkPrizeImage("PP_Pregame_Modal2")
        }

        // Back presses and touches outside the dialog will not close it.
        isCancelable = false

        dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        dialog.window?.attributes?.windowAnimations = R.style.prize_offer_dialog
        return dialog
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        viewModel.analyticsHelper.firebaseAnalyticsUtil.trackScreen("SCR_NFLPRZ_Error")
    }
}
