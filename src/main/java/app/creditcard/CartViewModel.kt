package app.creditcard

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.alvolio.R

/**
 * The add-card screen's security-code help: what the code is, closed with OK. Builds the dialog
 * that [OnPermissionResultLambda] shows.
 */
class CartViewModel(private val fragment: Fragment) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(fragment.getString(R.string.cvvclg_security_code))
        builder.setMessage(fragment.getString(R.string.cvvclg_enter_code_subtext_android))
        builder.setPositiveButton(android.R.string.ok, null)
    }
}
