package app.account

import com.alvolio.account.ContactInfoFragment

class ContactInfoDialogToggle(private val contactInfoFragment: ContactInfoFragment) : (Boolean) -> Unit {
    /**
     * Shows the dialog while [busy] is true and dismisses it otherwise.
     */
    override fun invoke(busy: Boolean) {
        // True shows the helper dialog in the child fragment manager; false dismisses it.
        if (busy) {
            contactInfoFragment.lazyDependency.value.show(contactInfoFragment.childFragmentManager)
        } else {
            contactInfoFragment.lazyDependency.value.dismiss()
        }
    }
}
