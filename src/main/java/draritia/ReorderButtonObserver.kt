/*
 * Sets the start button's visibility from the reorderable flag, then refreshes the shortcuts.
 */
package draritia

import androidx.core.view.isVisible
import app.ui.helpers.hideView
import com.alvolio.main.MainActivity

class ReorderButtonObserver(
  private val activity: MainActivity,
) : Function1<Boolean, Unit> {
  override fun invoke(isReorderable: Boolean) {
    with(activity) {
      if (isReorderable) {
        // The button is shown only when reorder is enabled and the confirm redesign is disabled.
        // Otherwise isVisible hides it as GONE.
        binding.appBarBinding.tabsInclude.startButton.isVisible =
          mainViewModel.reorderHelper.isReorderEnabled() &&
          !mainViewModel.firebaseRemoteConfigHelper.isConfirmRedesignEnabled()
      } else {
        binding.appBarBinding.tabsInclude.startButton.hideView()
      }
      updateShortcuts()
      Unit
    }
  }
}
