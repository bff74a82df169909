package orderhistory

import com.alvolio.util.PhoneUtils

class ShowStorePhoneAction(private val fragment: OrderInProgressFragment)
    : (Boolean) -> Unit {

    override fun invoke(hasPhoneNumber: Boolean) {
        if (hasPhoneNumber) {
                // Fails fast when the handler has not been set up yet
                fragment.coordinator
                // The !! throws if the view has no context, and the number may be empty when the
                // order lacks one.
                PhoneUtils.dialPhone(fragment.binding.storePhoneIcon.context!!, fragment.viewModel.getStorePhoneNumber())
        }
    }
}
