/*
 * Builds accessibility actions for a topping row from the holder's selected topping and routes
 * them back to the holder. onInitializeAccessibilityNodeInfo adds whole, left and right actions
 * whose labels depend on each side's state, plus a remove action when a state is set.
 * performAccessibilityAction maps the same ids to the holder's handlers.
 */
package custom.menu

import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import com.alvolio.R

/**
 * A delegate for improving accessibility which adds label actions for the whole, left and
 * right topping interactions and, when a topping state is set, for removing the topping.
 * The names of the actions are dependent on what the topping state currently is.
 */

class ToppingAccessibilityDelegate(private val handler: ToppingViewHolder) : AccessibilityDelegateCompat() {
  override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
    super.onInitializeAccessibilityNodeInfo(host, info)
    val selected = handler.selectedTopping
    val wholeStringRes =
      when (selected?.state?.wholeState) {
        1 -> R.string.cpb_ada_add_extra_whole_topping_android
        2 -> null
        else -> R.string.cpb_ada_add_whole_topping_android
      }
    info.addAction(
      AccessibilityActionCompat(
        R.id.topping_whole,
        wholeStringRes?.let { handler.context.getString(it, selected?.toppingName) }
      )
    )

    val leftStringRes =
      when (selected?.state?.leftState) {
        1 -> R.string.cpb_ada_add_extra_left_topping_android
        2 -> null
        else -> R.string.cpb_ada_add_left_topping_android
      }
    info.addAction(
      AccessibilityActionCompat(
        R.id.topping_left,
        leftStringRes?.let { handler.context.getString(it, selected?.toppingName) }
      )
    )

    val rightStringRes =
      when (selected?.state?.rightState) {
        1 -> R.string.cpb_ada_add_extra_right_topping_android
        2 -> null
        else -> R.string.cpb_ada_add_right_topping_android
      }
    info.addAction(
      AccessibilityActionCompat(
        R.id.topping_right,
        rightStringRes?.let { handler.context.getString(it, selected?.toppingName) }
      )
    )

    // A fourth action is added only here. Otherwise the node offers just the three side actions.
    if (handler.isToppingStateSet()) {
      val removeStringRes = R.string.cpb_ada_removed_applied_topping_android
      info.addAction(
        AccessibilityActionCompat(
          R.id.topping_delete,
          handler.context.getString(removeStringRes, selected?.toppingName)
        )
      )
    }
  }

  /**
   * Each handled id returns true to mark the action as consumed. Unknown ids fall through to the
   * default handling.
   */
  override fun performAccessibilityAction(host: View, action: Int, arguments: Bundle?): Boolean = when (action) {
    R.id.topping_whole -> {
      handler.onWholeAction()
      true
    }
    R.id.topping_left -> {
      handler.onLeftAction()
      true
    }
    R.id.topping_right -> {
      handler.onRightAction()
      true
    }
    R.id.topping_delete -> {
      handler.removeTopping()
      true
    }
    else -> super.performAccessibilityAction(host, action, arguments)
  }
}
