/*
 * Configures the builder with a title and message read through the view model's resourceUtil. Its
 * positive button runs CreateAccountNavLambda for the fragment when clicked.
 */
package app.account

import androidx.appcompat.app.AlertDialog
import app.ui.helpers.addPositiveButton
import com.alvolio.R
import com.alvolio.account.CreateAccountFragment

class ShowVerifyEmailDialog(private val fragment: CreateAccountFragment) : (AlertDialog.Builder) -> Unit {
    override fun invoke(dialog: AlertDialog.Builder): Unit = dialog.run {
        setTitle(fragment.createAccountViewModel.resourceUtil.getString(R.string.vfyact_check_email))
        setMessage(fragment.createAccountViewModel.resourceUtil.getString(R.string.cracct_verify_instructions))
        addPositiveButton(handleClick = CreateAccountNavLambda(fragment))
    }
}
