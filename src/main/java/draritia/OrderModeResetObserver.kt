/*
 * Resets the navigation view model's order mode on every emission, whatever the Boolean value is.
 */
package draritia

import com.alvolio.main.MainActivity

class OrderModeResetObserver(
  private val activity: MainActivity,
) : Function1<Boolean, Unit> {
  override fun invoke(resetOrderMode: Boolean) {
    activity.navigationViewModel.resetOrderMode()

    return
  }
}
