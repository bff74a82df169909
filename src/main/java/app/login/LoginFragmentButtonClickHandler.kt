package app.login

import android.view.View
import com.alvolio.login.LoginFragment

/**
 * View.OnClickListener that forwards the click to [LoginFragment.navigateToCreateAccount]
 */
class LoginFragmentButtonClickHandler(private val fragment: LoginFragment) : View.OnClickListener {

    /**
     * Forwards every click to create-account navigation and ignores the clicked view.
     */
    override fun onClick(view: View?) {
        fragment.navigateToCreateAccount()
    }
}
