/*
 * When given true, copies the five manual-entry inputs, trimmed, into the view model's text
 * fields; false leaves the view model unchanged.
 */
package delivery

import com.alvolio.delivery.DeliveryAddressManualEntryFragment

class ManualEntrySaveHandler(
    private val fragment: DeliveryAddressManualEntryFragment
) : (Any?) -> Unit {
    override fun invoke(modeOfStore: Any?) {
        // A null or non-Boolean value makes this cast throw.
        if (modeOfStore as Boolean) {
            // Trimming means an input of " Main St " is stored as "Main St".
            fragment.viewModel.streetText = fragment.binding.streetInput.text.toString().trim()
            fragment.viewModel.cityText = fragment.binding.cityInput.text.toString().trim()
            fragment.viewModel.stateText = fragment.binding.stateInput.text.toString().trim()
            fragment.viewModel.zipCodeText = fragment.binding.zipCodeInput.text.toString().trim()
            fragment.viewModel.apartmentText = fragment.binding.apartmentInput.text.toString().trim()
        }
    }
}
