/*
 * On each layout pass, refreshes the topping selection once if the drag fragment requested it,
 * clearing the flag, then updates the arrows.
 */
package custom.menu

import android.view.ViewTreeObserver
import com.alvolio.custom.DragFragment
import com.alvolio.custom.ToppingSelectionManager

class DragLayoutListener(private val fragment: DragFragment) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    if (fragment.needsRefresh) {
      ToppingSelectionManager.refresh()
      fragment.needsRefresh = false
    }
    fragment.updateNavArrows()
  }
}
