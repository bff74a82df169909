/*
 * Shows a tip entry dialog backed by TipViewModel. OK, Cancel and the back key all lead to
 * confirmTipSelection, which either reports amounts and the tip column through
 * tipListener.onTipAmountSelect or calls onCancel, then dismisses the dialog. viewModelFactory
 * must be set before onCreateDialog, because that is where viewModel is first read, and onPause
 * also dismisses the dialog.
 */
package delivery

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.checkout.TipSelectionListener
import com.alvolio.R
import app.databinding.DialogDeliveryTipBinding
import app.factory.LocaleManager
import app.ui.helpers.hideKeyboard
import app.ui.helpers.showKeyboard
import app.lifecycle.ScreenTracked

class TipDialogFragment : AppCompatDialogFragment(), ScreenTracked {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var tipDialog: AlertDialog
    lateinit var binding: DialogDeliveryTipBinding
    var tipListener: TipSelectionListener? = null

    val viewModel: TipViewModel by viewModels { viewModelFactory }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity as AppCompatActivity
        binding = DialogDeliveryTipBinding.inflate(layoutInflater)
        binding.tipLabel.text = if (viewModel.isDelivery()) viewModel.resourceProvider.getString(R.string.chkout_dlv_tip_message) else viewModel.resourceProvider.getString(R.string.chkout_pu_tip_message)
        // The positive button gets a null listener here and its real listener in onStart, set on
        // the button itself, so pressing OK does not auto-dismiss the dialog.
        tipDialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogCustom))
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(
                android.R.string.cancel
            ) { _, _ ->
                confirmTipSelection()
            }
            .create()
        tipDialog.setCanceledOnTouchOutside(false)

        // Back is sent to confirmTipSelection and consumed by returning true. Other keys return
        // false so they get default handling.
        tipDialog.setOnKeyListener { _, keyCode: Int, _: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                confirmTipSelection()
                return@setOnKeyListener true
            }
            false
        }
        updateTipDisplay()
        return tipDialog
    }

    override fun onPause() {
        super.onPause()
        updateTipDisplay()
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // getButton only returns the button after the dialog is shown, so this listener is
        // attached in onStart.
        tipDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            confirmTipSelection()
        }
    }

    fun confirmTipSelection() {
        // Reports a changed tip to the listener, otherwise keeps the selected column and cancels
        hideKeyboard(binding.tipAmountEntryEditText)
        hideKeyboard(binding.tipAmountEntryEditText)
        val selectedTip = viewModel.tipColumn
        // Column 3 skips all reporting and goes straight to the cancel path below.
        if (selectedTip != 3) {
            // True means the tip counts as unchanged: tipAmount equals either discountAmount or
            // delivery.tipAmountValue. For example, tipAmount 5.0, discountAmount 2.0 and
            // tipAmountValue 3.0 give false, so the selection is reported.
            val currentVSOriginalTip =
                if (viewModel.cartState.tipAmount != viewModel.cartState.discountAmount) {
                    viewModel.cartState.tipAmount == viewModel.delivery.tipAmountValue
                } else {
                    true
                }

            if (!currentVSOriginalTip) {
                // Here the first argument is delivery.tipPercentage when isDelivery() is true, or
                // cartState.deliveryFee otherwise, and the second is 0.0. The later branch
                // reverses this and sends 0.0 first.
                val isPercent = viewModel.delivery.isPercentageAmountTip || viewModel.cartState.isFirstOrder

                if (isPercent) {
                    tipListener?.let { listener ->
                        val dollarAmount = if (viewModel.isDelivery()) {
                            viewModel.delivery.tipPercentage
                        } else {
                            viewModel.cartState.deliveryFee
                        }
                        listener.onTipAmountSelect(
                            dollarAmount,
                            0.0,
                            viewModel.tipColumn
                        )
                    }
                    dismiss()
                    return
                }
                tipListener?.let { listener ->
                    val percentageAmount = if (viewModel.isDelivery()) {
                        viewModel.delivery.tipAmountValue
                    } else {
                        viewModel.cartState.discountAmount
                    }
                    listener.onTipAmountSelect(
                        0.0,
                        percentageAmount,
                        viewModel.tipColumn
                    )
                }
                dismiss()
                return
            }
        }
        // Reached for column 3 or an unchanged tip: the column is stored in cartState.pointsEarned
        // before the listener gets onCancel.
        viewModel.cartState.pointsEarned = selectedTip
        tipListener?.onCancel()
        dismiss()
    }

    /**
     * Shows tipAmount formatted to two decimals in LocaleManager.locale, or a formatted 0.0 when
     * tipAmount is zero or negative (so -1.0 shows as zero). The keyboard opens in both cases.
     */
    fun updateTipDisplay() {
        if (viewModel.cartState.tipAmount > 0.0) {
            val enteredAmount: String =
                viewModel.stringUtil.formatTwoDecimals(viewModel.cartState.tipAmount, LocaleManager.locale)
            binding.tipAmountEntryEditText.setText(enteredAmount)
            showKeyboard(binding.tipAmountEntryEditText)
        } else {
            val emptyAmount: String =
                viewModel.stringUtil.formatTwoDecimals(0.0, LocaleManager.locale)
            binding.tipAmountEntryEditText.setText(emptyAmount)
            showKeyboard(binding.tipAmountEntryEditText)
        }
    }
}
