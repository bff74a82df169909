/*
 * Shows the fragment's lazily created helper in the child fragment manager while loading and
 * dismisses it when loading ends.
 */
package delivery

import com.alvolio.delivery.DeliveryAddressManualEntryFragment

class ManualEntryLoadingObserver(private val fragment: DeliveryAddressManualEntryFragment) :
    (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.lazyHelper.value.show(fragment.childFragmentManager)
        } else {
            fragment.lazyHelper.value.dismiss()
        }
    }
}
