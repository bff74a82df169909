package custom.menu

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemToppingBinding
import app.ui.helpers.orZeroInt
import app.ui.helpers.showCustomDialog
import com.alvolio.custom.CustomTopping
import com.alvolio.custom.ToppingSelectionManager

/**
 * Row for one topping. The whole, left and right buttons change its state through
 * ToppingSelectionManager, and the row is redrawn afterwards.
 */
class ToppingViewHolder(val binding: ListItemToppingBinding, val toppingAdapter: ToppingAdapter) : RecyclerView.ViewHolder(binding.root) {
    val context = binding.root.context
    var selectedTopping: CustomTopping? = null

    init {
        // Lets the row layout call this holder's handlers.
        binding.holder = this
    }

    // True when the topping is selected in any amount on the whole pizza or on either half
    fun isToppingStateSet() = selectedTopping?.state?.run {
        wholeState == 1 || wholeState == 2 ||
                leftState == 1 || leftState == 2 ||
                rightState == 1 || rightState == 2
    } ?: false

    fun onWholeAction() {
        binding.topping?.run {
            if (showUnavailableDialog(context)) return

            // If any of these holds, the row only broadcasts a blink and the topping state is left
            // unchanged.
            if (canSelectWhole() || canSelectRight() || !active)
                LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(Intent("action_blink"))
            else
                applyToppingAction(this, 1)
        }
    }

    fun onLeftAction() {
        binding.topping?.run {
            if (showUnavailableDialog(context)) return

            // Left is refused only by canSelectWhole() or an inactive topping; canSelectRight() is
            // not checked here.
            if (canSelectWhole() || !active)
                LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(Intent("action_blink"))
            else
                applyToppingAction(this, 2)
        }
    }

    fun onRightAction() {
        binding.topping?.run {
            if (showUnavailableDialog(context)) return

            if (canSelectRight() || !active)
                LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(Intent("action_blink"))
            else
                applyToppingAction(this, 3)
        }
    }

    fun removeTopping() {
        binding.topping?.run {
            clear()
            LocalBroadcastManager.getInstance(binding.root.context)
                .sendBroadcast(Intent("remove_topping").putExtra("extra_topping_code", toppingCode))

            // In wizard mode the row leaves the list. The last remaining row instead closes the
            // dialog and stays in the list.
            val itemPos = bindingAdapterPosition
            if (toppingAdapter.isWizard) {
                if (1 == (toppingAdapter.toppings?.size ?: 0))
                    toppingAdapter.dialog?.dismiss()
                else {
                    toppingAdapter.toppings?.removeAt(itemPos)
                    toppingAdapter.notifyItemRemoved(itemPos)
                }
            } else {
                toppingAdapter.notifyItemChanged(itemPos)
            }
        }
    }

    // mode: 0 none, 1 whole pizza, 2 left half, 3 right half
    fun applyToppingAction(topping: CustomTopping, mode: Int) {
        val context = binding.root.context
        // These are recorded even for mode 0, which only redraws the row.
        ToppingSelectionManager.currentTopping = topping
        ToppingSelectionManager.mode = mode

        if (0 == mode) {
            toppingAdapter.notifyItemChanged(bindingAdapterPosition)
            return
        }

        when (mode) {
            1 -> {
                val newWholeState = topping.state?.run {
                    // A topping switched from a half starts from 0, so the limit cannot block its
                    // first step.
                    var wholeIsAtLimit = ToppingSelectionManager.isAtLimit()
                    // Switching from a half selection starts the topping over
                    if (leftState != 0 || rightState != 0) {
                        wholeState = 0
                        leftState = 0
                        rightState = 0
                        wholeIsAtLimit = false
                    }
                    wholeState = getStateFor(wholeState, wholeIsAtLimit)
                    leftState = 0
                    rightState = 0
                    wholeState
                }
                ToppingSelectionManager.applyAction(newWholeState.orZeroInt(), context)
            }

            2 -> {
                val newLeftState = topping.state?.run {
                    var leftIsAtLimit = ToppingSelectionManager.isLeftAtLimit()
                    // Switching from the whole pizza starts the topping over
                    if (wholeState != 0) {
                        wholeState = 0
                        leftState = 0
                        rightState = 0
                        leftIsAtLimit = false
                    }
                    // After the reset above, wholeState is always 0 here, so an unset left half
                    // steps from 0.
                    val currentState = if (leftState == 0) wholeState else leftState
                    wholeState = 0
                    leftState = getStateFor(currentState, leftIsAtLimit)
                    leftState
                }
                val wholeUpdated = ToppingSelectionManager.applyLeftAction(newLeftState.orZeroInt(), context)
                // The right half is re-applied too, from its own state or the whole state. The row
                // is highlighted if either call reports an update.
                val rightUpdated = ToppingSelectionManager.applyRightAction(ToppingSelectionManager.currentTopping?.state?.getRightOrWhole().orZeroInt(), context)
                ToppingSelectionManager.currentTopping?.setHighlighted(wholeUpdated || rightUpdated)
            }

            3 -> {
                val newRightState = topping.state?.run {
                    var rightIsAtLimit = ToppingSelectionManager.isRightAtLimit()
                    // Switching from the whole pizza starts the topping over
                    if (wholeState != 0) {
                        wholeState = 0
                        leftState = 0
                        rightState = 0
                        rightIsAtLimit = false
                    }
                    val currentState = if (rightState == 0) wholeState else rightState
                    wholeState = 0
                    rightState = getStateFor(currentState, rightIsAtLimit)
                    rightState
                }
                val wholeUpdated = ToppingSelectionManager.applyRightAction(newRightState.orZeroInt(), context)
                // The same as the left case, with the halves swapped.
                val leftUpdated = ToppingSelectionManager.applyLeftAction(ToppingSelectionManager.currentTopping?.state?.getLeftOrWhole().orZeroInt(), context)
                ToppingSelectionManager.currentTopping?.setHighlighted(wholeUpdated || leftUpdated)
            }
        }

        // Limits are recomputed after every apply call and before the update broadcasts are sent.
        ToppingSelectionManager.updateLimitState(context)
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("topping_state_updated"))
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("check_available_toppings"))

        toppingAdapter.notifyItemChanged(bindingAdapterPosition)
    }

    /**
     * Parameter order is remove, clear (the topping's name), whole, left, right, as the adapter
     * passes them.
     */
    fun bindViewIds(removeButtonId: Int, clearButtonId: Int, wholeButtonId: Int, leftButtonId: Int, rightButtonId: Int) {
        binding.wholeView.id = wholeButtonId
        binding.leftView.id = leftButtonId
        binding.rightView.id = rightButtonId
        binding.removeView.id = removeButtonId
        binding.clearView.id = clearButtonId
    }

    // The names the topping row's binding gives its four buttons' handlers.
    fun onDeleteClicked() = removeTopping()

    fun onWholeClicked() = onWholeAction()

    fun onLeftClicked() = onLeftAction()

    fun onRightClicked() = onRightAction()

    /**
     * When the current crust has no image of this topping, shows the disabled topping dialog from
     * this row's view and answers true, so the row's action stops there. The topping's own context
     * (the application's) cannot show a dialog, so the row's is used.
     */
    private fun CustomTopping.showUnavailableDialog(@Suppress("UNUSED_PARAMETER") toppingContext: android.content.Context?): Boolean {
        // isAllowedForCrust answers true when the crust's menu item code is missing from the images.
        if (ToppingSelectionManager.isAllowedForCrust(this) != true) return false
        val rowContext = this@ToppingViewHolder.context
        rowContext.showCustomDialog(false, false, DisabledToppingDialog(rowContext, this))
        return true
    }
}

// A half that is already over the crust's maximum (limit status 20 both, 21 left, 22 right) takes
// no more: the row blinks instead. canSelectWhole is the left half's check, canSelectRight the right's.
private fun CustomTopping.canSelectWhole(): Boolean = ToppingSelectionManager.getLimitStatus() in setOf(20, 21)

private fun CustomTopping.canSelectRight(): Boolean = ToppingSelectionManager.getLimitStatus() in setOf(20, 22)
