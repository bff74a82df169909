/*
 * Reacts to account events on the email verification screen. A message event opens an alert dialog
 * with the event's title and text, an idle event sends the user on to checkout, and all other
 * events are ignored.
 */
package app.account

import app.navigation.NavigationDestination
import app.ui.helpers.showAlertDialog
import com.alvolio.account.AccountEvent
import com.alvolio.account.VerifyEmailFragment

class VerifyEmailEventObserver(private val fragment: VerifyEmailFragment) : (AccountEvent) -> Unit {

    override fun invoke(event: AccountEvent) {
        with(fragment) {
            when (event) {
                is AccountEvent.ShowMessage -> {
                    // Uses the fragment's context, which is null while the fragment is not
                    // attached.
                    context.showAlertDialog(event.message, false, event.title)
                }
                is AccountEvent.Idle -> {
                    viewModel.navigationEvents.navigate(NavigationDestination.CheckoutNavigation)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }
}
