/*
 * Resets the order in progress in the main view model when the flag is true. False does nothing.
 */
package draritia

import com.alvolio.main.MainActivity

class RefreshObserver(
  private val activity: MainActivity,
) : Function1<Boolean, Unit> {
  public override fun invoke(refresh: Boolean) {
    if (refresh) {
      activity.mainViewModel.resetOrderInProgress()
    }

    return
  }
}
