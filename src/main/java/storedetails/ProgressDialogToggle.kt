/*
 * Shows the fragment's lazily created progress dialog in its child fragment manager while
 * processing is true, and dismisses it otherwise.
 */
package storedetails

import com.alvolio.storedetails.StoreDetailsFragment

class ProgressDialogToggle(
    private val fragment: StoreDetailsFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(isProcessing: Boolean) {
        if (isProcessing) {
            fragment.lazyHelper.value.show(fragment.childFragmentManager)
        } else {
            fragment.lazyHelper.value.dismiss()
        }
    }
}
