package app.account

import com.alvolio.account.VerifyEmailFragment

class VerifyEmailDialogToggle(private val verifyEmailFragment: VerifyEmailFragment) : (Boolean) -> Unit {
    /**
     * Shows the dialog when [dismiss] is true and dismisses it otherwise.
     */
    override fun invoke(dismiss: Boolean) {
        // True shows the helper dialog in the child fragment manager; false dismisses it.
        if (dismiss) {
            verifyEmailFragment.helperLazy.value.show(verifyEmailFragment.childFragmentManager)
        } else {
            verifyEmailFragment.helperLazy.value.dismiss()
        }
    }
}
