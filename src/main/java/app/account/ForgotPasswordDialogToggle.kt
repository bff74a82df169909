package app.account

import com.alvolio.account.ForgotPasswordFragment

class ForgotPasswordDialogToggle(val forgotPasswordFragment: ForgotPasswordFragment) : (Boolean) -> Unit {
    /**
     * Shows the dialog when [dismiss] is true and dismisses it otherwise.
     */
    override fun invoke(dismiss: Boolean) {
        // True shows the helper dialog in the child fragment manager; false dismisses it.
        if (dismiss) {
            forgotPasswordFragment.helper.value.show(forgotPasswordFragment.childFragmentManager)
        } else {
            forgotPasswordFragment.helper.value.dismiss()
        }
    }
}
