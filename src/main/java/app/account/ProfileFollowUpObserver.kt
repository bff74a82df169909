/*
 * Reacts to the created flag from ProfileFollowUpFragment. On true it finishes the host activity,
 * then starts CheckoutActivity if verification is not required or the account is active. Otherwise
 * it builds a request from the account email and launches a customer info load. False does
 * nothing.
 */
package app.account

import android.content.Intent
import app.ui.helpers.toStringOrEmpty
import com.alvolio.account.ProfileFollowUpFragment
import com.alvolio.checkout.CheckoutActivity

class ProfileFollowUpObserver(
	private val fragment: ProfileFollowUpFragment,
) : (Boolean) -> Unit {
	override fun invoke(created: Boolean): Unit
		= with(fragment) {
			if (created) {
				activity?.finish()
				with(viewModel) {
					val ok = !firebaseRemoteConfigHelper.isAccountVerificationRequired() || accountUtil.isActive
					if (ok) startActivity(Intent(context, CheckoutActivity::class.java))
					else {
						val request = accountRequestHelper.createRequest(toStringOrEmpty(accountUtil.account?.emailAddress))
						launchDataLoad { customerInfoCoroutine(request) }
					}
				}
			}
		}
}
