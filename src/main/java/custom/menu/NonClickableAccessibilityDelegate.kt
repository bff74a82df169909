package custom.menu

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * The delegate to make Accessibility services not recognize this view as being clickable.
 */
class NonClickableAccessibilityDelegate : AccessibilityDelegateCompat() {
  override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
    super.onInitializeAccessibilityNodeInfo(host, info)
    // After super fills the node, both the click action and the clickable flag are cleared, so
    // accessibility services neither announce nor offer a click.
    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
    info.isClickable = false
  }
}
