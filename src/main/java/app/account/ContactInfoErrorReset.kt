/*
 * When passed true, clears the error text and turns off error display on the address, name, phone
 * and email input layouts of the contact info fragment's binding; false leaves any shown errors in
 * place.
 */
package app.account

import com.alvolio.account.ContactInfoFragment

class ContactInfoErrorReset(private val contactInfoFragment: ContactInfoFragment) : (Boolean) -> Unit {
    /**
     * Clears the errors of all contact input layouts when [toggle] is true.
     */
    override fun invoke(toggle: Boolean) {
        if (toggle) {
            contactInfoFragment.binding.run {
                addressLayout.error = ""
                // Each layout gets both steps, an emptied message and error display switched off,
                // so no stale error text stays behind.
                addressLayout.isErrorEnabled = false

                nameLayout.error = ""
                nameLayout.isErrorEnabled = false

                phoneLayout.error = ""
                phoneLayout.isErrorEnabled = false

                emailLayout.error = ""
                emailLayout.isErrorEnabled = false
            }
        }
    }
}
