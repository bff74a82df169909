/*
 * Binds one row of a topping list to a CustomTopping and a ToppingViewHolder: a name, whole, left
 * and right portion icons, and a delete icon. setTopping sets dirty bit 0x1, setActions 0x2, and
 * invalidateAll 0x4. When 0x1 or 0x4 is set, executeBindings recomputes the icons and text color
 * from the topping's availability, active flag and whole/left/right states; only the 0x4 pass
 * attaches the five click handlers. Each handler carries an action id and calls back into onClick,
 * which reads topping and actions at click time and routes the container tap to the topping and
 * each icon tap to the actions object.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickHandler as OnClickListener
import com.alvolio.R
import com.alvolio.custom.CustomTopping
import custom.menu.ToppingViewHolder

/**
 * mapBindings gets no id table here, so all six views come from the layout's bound positions; this
 * class is also the target of the five click handlers below.
 */
class ListItemToppingBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : ListItemToppingBinding(component, view, os[0] as LinearLayout, os[1] as ImageView, os[4] as ImageView, os[2] as TextView, os[5] as ImageView, os[3] as ImageView), OnClickListener.Listener {
    var dirtyFlags: Long = -1
    val mtoppingWholeActionAdaptertoppingAction: OnClickListener

    val mcallback17: OnClickListener
    val mcallback16: OnClickListener
    val mcallback14: OnClickListener
    val mcallback13: OnClickListener

    init {
        this.container.tag = null
        this.deleteIcon.tag = null
        this.leftIcon.tag = null
        this.toppingName.tag = null
        this.rightIcon.tag = null
        this.wholeIcon.tag = null
        setRootTag(view)
        // The ids 1 to 5 are the cases in onClick; mcallback17 carries 5, mcallback14 carries 3,
        // mcallback16 carries 4 and mcallback13 carries 2.
        this.mcallback17 = OnClickListener(this, 5)
        this.mcallback14 = OnClickListener(this, 3)
        this.mcallback16 = OnClickListener(this, 4)
        this.mtoppingWholeActionAdaptertoppingAction = OnClickListener(this, 1)
        this.mcallback13 = OnClickListener(this, 2)
        // Runs after the handlers exist because the 0x4 pass attaches them.
        this.invalidateAll()
    }

    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null))

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit and the only one that attaches click handlers.
            this.dirtyFlags = 4L
        }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        this.dirtyFlags != 0L
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // 76 sets the topping and 82 the actions; other ids return false.
            76 -> this.setTopping(value as CustomTopping?)
            82 -> this.setActions(value as ToppingViewHolder?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(fieldId: Int, value: Any?, fieldIndex: Int): Boolean {
        return false
    }

    override fun setTopping(topping: CustomTopping?) {
        this.topping = topping
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        this.notifyPropertyChanged(76)
        this.requestRebind()
    }

    override fun setActions(actions: ToppingViewHolder?) {
        this.actions = actions
        synchronized(this) {
            // executeBindings never tests 0x2, because onClick reads actions when a tap happens
            // rather than during binding.
            this.dirtyFlags = this.dirtyFlags or 0x2L
        }
        this.notifyPropertyChanged(82)
        this.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val topping = this.topping
        // 0x5 is the topping bit plus the full-rebind bit, so an actions-only change (flags 2)
        // gives 2 & 5 = 0 and skips the recompute.
        val toppingChanged = dirtyFlags and 0x5L
        // A resource of 0 below means leave that view's image unchanged.
        var deleteIconRes = 0
        var wholeIconRes: Int
        var leftIconRes: Int
        var rightIconRes: Int
        var nameText: String?
        var toppingTextColor: Int
        if (toppingChanged != 0L) {
            var colorRes = 0
            if (topping != null) {
                // State-based images appear only when isAvailable() is false and isActive is true;
                // otherwise the icon is disabled. For example, wholeState 2 gives the extra image,
                // and wholeState 0 with neither side selectable gives the plain whole image.
                wholeIconRes = if (!topping.isAvailable() && topping.isActive) {
                    val wholeState = topping.state.wholeState
                    if (wholeState != 0) {
                        when (wholeState) {
                            1 -> R.drawable.ic_list_topping_whole_regular
                            2 -> R.drawable.ic_list_topping_whole_extra
                            else -> R.drawable.ic_list_topping_whole_disabled
                        }
                    } else if (!topping.canSelectLeft() && !topping.canSelectRight()) {
                        R.drawable.ic_list_topping_whole
                    } else {
                        R.drawable.ic_list_topping_whole_disabled
                    }
                } else {
                    R.drawable.ic_list_topping_whole_disabled
                }
                // Black under the same availability and active condition when the whole portion is
                // set or either side cannot be selected; for example, wholeState 0 with both sides
                // selectable gives gray.
                val textColorRes = if (!topping.isAvailable() && topping.isActive && (topping.state.wholeState != 0 || !topping.canSelectLeft() || !topping.canSelectRight())) R.color.custom_black else R.color.custom_gray
                val state = topping.state
                // the delete icon is enabled once any part of the pizza has this topping
                val hasSelection = state.wholeState == 1 || state.wholeState == 2 || state.leftState == 1 || state.leftState == 2 || state.rightState == 1 || state.rightState == 2
                deleteIconRes = if (hasSelection) R.drawable.ic_delete else R.drawable.ic_delete_disabled
                // Same rule as the whole icon, for leftState and canSelectLeft(): leftState 1
                // gives the regular image, and leftState 0 with the left side not selectable gives
                // the plain left image.
                leftIconRes = if (!topping.isAvailable() && topping.isActive) {
                    val leftState = topping.state.leftState
                    if (leftState != 0) {
                        when (leftState) {
                            1 -> R.drawable.ic_list_topping_left_regular
                            2 -> R.drawable.ic_list_topping_left_extra
                            else -> R.drawable.ic_list_topping_left_disabled
                        }
                    } else if (!topping.canSelectLeft()) {
                        R.drawable.ic_list_topping_left
                    } else {
                        R.drawable.ic_list_topping_left_disabled
                    }
                } else {
                    R.drawable.ic_list_topping_left_disabled
                }
                // Mirrors the left icon for rightState and canSelectRight().
                rightIconRes = if (!topping.isAvailable() && topping.isActive) {
                    val rightState = topping.state.rightState
                    if (rightState != 0) {
                        when (rightState) {
                            1 -> R.drawable.ic_list_topping_right_regular
                            2 -> R.drawable.ic_list_topping_right_extra
                            else -> R.drawable.ic_list_topping_right_disabled
                        }
                    } else if (!topping.canSelectRight()) {
                        R.drawable.ic_list_topping_right
                    } else {
                        R.drawable.ic_list_topping_right_disabled
                    }
                } else {
                    R.drawable.ic_list_topping_right_disabled
                }
                nameText = topping.toppingName
                colorRes = textColorRes
            } else {
                // A null topping zeroes every resource, so the icons keep their old images while
                // the name is cleared.
                deleteIconRes = 0
                rightIconRes = 0
                leftIconRes = 0
                nameText = null
                wholeIconRes = 0
            }
            // colorRes 0 means no topping, which sets text color 0, a fully transparent color int.
            toppingTextColor = if (colorRes != 0) ContextCompat.getColor(root.context, colorRes) else 0
        } else {
            // These values are never written to views, because every write below also checks
            // toppingChanged.
            toppingTextColor = 0
            rightIconRes = 0
            leftIconRes = 0
            nameText = null
            wholeIconRes = 0
        }
        if (dirtyFlags and 4L != 0L) {
            this.container.setOnClickListener(this.mtoppingWholeActionAdaptertoppingAction)
            this.deleteIcon.setOnClickListener(this.mcallback13)
            this.leftIcon.setOnClickListener(this.mcallback16)
            this.rightIcon.setOnClickListener(this.mcallback17)
            this.wholeIcon.setOnClickListener(this.mcallback14)
        }
        if (toppingChanged != 0L) {
            // The zero checks skip setImageResource, which matters only for a null topping, where
            // all four icons stay as they were.
            if (deleteIconRes != 0) {
                this.deleteIcon.setImageResource(deleteIconRes)
            }
            if (leftIconRes != 0) {
                this.leftIcon.setImageResource(leftIconRes)
            }
            TextViewBindingAdapter.setText(this.toppingName, nameText)
            // The text and color are written even for a null topping, unlike the icons.
            this.toppingName.setTextColor(toppingTextColor)
            if (rightIconRes != 0) {
                this.rightIcon.setImageResource(rightIconRes)
            }
            if (wholeIconRes != 0) {
                this.wholeIcon.setImageResource(wholeIconRes)
            }
        }
    }
    /**
     * topping and actions are read at tap time, so a null value makes that tap do nothing.
     */
    override fun onClick(actionId: Int, view: View) {
        when (actionId) {
            // The container tap goes to the topping rather than the actions object and shows its
            // unavailable dialog using the row's context.
            1 -> topping?.showUnavailableDialog(root.context)
            2 -> actions?.onDeleteClicked()
            3 -> actions?.onWholeClicked()
            4 -> actions?.onLeftClicked()
            5 -> actions?.onRightClicked()
        }
    }
}
