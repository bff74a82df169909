/*
 * Shows the fragment's disposables on true and dismisses them on false; a null argument throws at
 * show!!.
 */
package app.login

import com.alvolio.login.LoginFragment

class ChildFragmentToggleAction(private val fragment: LoginFragment) : (Boolean?) -> Unit {

    override fun invoke(show: Boolean?) {
        if (show!!) {
            fragment.disposables.show(fragment.childFragmentManager)
        } else {
            fragment.disposables.dismiss()
        }
    }
}
