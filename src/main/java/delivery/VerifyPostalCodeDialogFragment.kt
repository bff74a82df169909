/*
 * Shows a dialog where the user confirms a postal code, and enables the verify button only when
 * the trimmed entry has 7 characters. onCreateDialog inflates the binding, hands this fragment to
 * it, pre-fills the field from the POSTAL_CODE argument, and attaches a watcher that re-checks the
 * button after every edit. It then builds an AlertDialog that a touch outside does not cancel.
 */
package delivery

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import com.alvolio.R
import app.databinding.DialogVerifyPostalCodeBinding
import app.ui.helpers.hideView
import app.ui.helpers.showKeyboard
//Dialog to verify a postal code
class VerifyPostalCodeDialogFragment : AppCompatDialogFragment() {

    /**
     * This is assigned only in onCreateDialog, and reading it before then throws.
     */
    lateinit var binding: DialogVerifyPostalCodeBinding
    private lateinit var dialog: AlertDialog
    var callback: DeliveryCallback? = null

    // Canadian postal code format
    val postalCodeRegex = "^(?!.*[DFIOQU])[A-VXY][0-9][A-Z] ?[0-9][A-Z][0-9]$"

    // The names the postal code dialog's binding uses.
    val postalCodePattern get() = postalCodeRegex
    /**
     * Throws if no callback was assigned before this property is read.
     */
    val postalCodeCallback: DeliveryCallback get() = requireNotNull(callback)

    /**
     * Needs an attached fragment, because the color is resolved through requireContext.
     */
    fun setVerifyButtonState(colorRes: Int, enabled: Boolean) {
        binding.verifyButton.isEnabled = enabled
        binding.verifyButton.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogVerifyPostalCodeBinding.inflate(layoutInflater)
        val postalCodeArgument = arguments?.getString("POSTAL_CODE")
        binding.setFragment(this)
        binding.postalCode.apply {
            setText("$postalCodeArgument ")
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Any edit hides an error message that was shown earlier.
                    binding.errorMsg.hideView()
                    // 7 characters make a complete postal code
                    if (editable.toString().trim().length == 7) {
                        // For example, "K1A 0B1" has 7 characters and enables the button, while
                        // "K1A0B1" has 6 and keeps it disabled.
                        setVerifyButtonState(R.color.lce_orange, true)
                    } else {
                        setVerifyButtonState(R.color.lce_dark_grey, false)
                    }
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        binding.postalCode.showKeyboard()
        // The button starts disabled and grey until an edit re-checks the length.
        setVerifyButtonState(R.color.lce_dark_grey, false)
        dialog = AlertDialog.Builder(requireContext()).setView(binding.root).create()
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
