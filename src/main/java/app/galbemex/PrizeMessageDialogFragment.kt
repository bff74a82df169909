/*
 * Shows the prize message dialog only when the view model's eligibility check passes for
 * confirmOrderModel. When eligible, onCreateDialog wires the view model's events to small
 * callbacks that open URLs, replace this dialog with the offer or error dialog, dismiss it, toggle
 * the throbber and load the image, then starts the image check for the "PP_Pregame_Modal1" key.
 * Those callbacks read this fragment's binding, viewModel and dialog. The dialog cannot be
 * cancelled by the user, closes on pause and tracks a screen view on start.
 */
package app.galbemex

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.LottieDialogBinding
import app.lifecycle.ScreenTracked
import com.alvolio.R
import com.alvolio.confirmorder.ConfirmOrderModel
import com.alvolio.util.EventObserver
import javax.inject.Inject

class PrizeMessageDialogFragment : AppCompatDialogFragment(), ScreenTracked {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so this is the same instance that PrizeErrorDialogFragment uses.
     */
    internal val viewModel: DialogViewModel by activityViewModels { viewModelFactory }

    internal lateinit var binding: LottieDialogBinding

    internal lateinit var dialog: AlertDialog

    /**
     * Set by the caller before the dialog is shown; a null value is passed as is to the
     * eligibility check.
     */
    var confirmOrderModel: ConfirmOrderModel? = null
    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = LottieDialogBinding.inflate(layoutInflater)

        with(viewModel) {
            binding.viewModel = this
            confirmOrderModel = this@PrizeMessageDialogFragment.confirmOrderModel

            // When not eligible, the fragment dismisses itself but must still return a Dialog, and
            // the field is assigned so that onPause can call dialog.dismiss() without reading an
            // uninitialized lateinit; no observers are attached in this case.
            if (!prizeEligibility.shouldShowPrizeMessage(confirmOrderModel)) {
                dismiss()
                this@PrizeMessageDialogFragment.dialog = AlertDialog.Builder(requireContext()).create()
                return this@PrizeMessageDialogFragment.dialog
            }

            openUrlEvent.observe(this@PrizeMessageDialogFragment, EventObserver(OpenUrlMessageHandler(this@PrizeMessageDialogFragment)))
            showPrizeOfferEvent.observe(this@PrizeMessageDialogFragment, EventObserver(ShowOfferDialogOnTrue(this@PrizeMessageDialogFragment)))
            showPrizeErrorEvent.observe(this@PrizeMessageDialogFragment, EventObserver(ShowErrorDialogOnTrue(this@PrizeMessageDialogFragment)))
            dismissMessageEvent.observe(this@PrizeMessageDialogFragment, EventObserver(DismissMessageOnTrue(this@PrizeMessageDialogFragment)))
            throbber.observe(this@PrizeMessageDialogFragment, ThrobberVisibilityHandler(this@PrizeMessageDialogFragment))
            prizeImageUri.observe(this@PrizeMessageDialogFragment, PrizeImageLoader(this@PrizeMessageDialogFragment))

            checkPrizeImage("PP_Pregame_Modal1")
        }

        isCancelable = false

        dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        dialog.window?.attributes?.windowAnimations = R.style.prize_message_dialog
        return dialog
    }

    override fun onPause() {
        super.onPause()
        dialog.dismiss()
    }

    override fun onStart() {
        super.onStart()
        viewModel.analyticsHelper.firebaseAnalyticsUtil.trackScreen("SCR_NFLPOP")
    }
}
