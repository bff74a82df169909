/*
 * Clears the current state's callback, and does nothing when there is no current state.
 */
package draritia

import com.alvolio.main.MainActivity

class MainActivityDismissAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.state.current?.callback = null
    }
}
