/*
 * Binds a ButtonState to the action button of an options layout. setButtonModel stores the model,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later reads and clears the flags under
 * a lock, then points one reused OptionsClickListener at the model and attaches it to the button.
 * The flags use 0x1 for the model and 0x2 for a full invalidate, so the first pass sets the
 * button's click listener even if no model was ever given; with a null model that listener is
 * null.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.custom.ButtonState

/**
 * The array from mapBindings gives the base class its container (position 3) and action button
 * (position 1); position 2 is the scroll view listed in sViewsWithIds, and 0 is the root.
 */
class CustomOptionsBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : ActionButtonBinding(component, view, os[3] as LinearLayout, os[1] as MaterialButton) {
    /**
     * Starts with every bit set; invalidateAll in init then replaces it with 2.
     */
    var dirtyFlags: Long = -1
    var optionsListener: OptionsClickListener? = null

    init {
        val sv0 = os[2] as NestedScrollView
        val nsv = os[0] as ConstraintLayout
        nsv.tag = null
        this.actionButton.tag = null
        setRootTag(view)
        // Schedules the first bind so the button's listener is set without waiting for a model.
        this.invalidateAll()
    }
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds))

    override fun invalidateAll() {
        // Assigns rather than ORs, which drops a pending 0x1 bit; this is harmless because
        // executeBindings tests both bits through the 0x3 mask.
        synchronized(this) { this.dirtyFlags = 2L }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        this.dirtyFlags != 0L
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // 16 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not handled.
        if (16 == variableId) {
            this.setButtonModel(value as ButtonState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(fieldId: Int, value: Any?, fieldIndex: Int): Boolean {
        return false
    }

    override fun setButtonModel(buttonModel: ButtonState?) {
        this.buttonModel = buttonModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        this.notifyPropertyChanged(16)
        this.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and reset under one lock, so a setter running meanwhile either lands in this
        // pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val buttonModel = this.buttonModel
        var optionsListener: OptionsClickListener? = null
        // For example, flags 2 right after construction give 2 & 3 = 2, nonzero, so the listener
        // below is set.
        val buttonModelChanged = dirtyFlags and 0x3L
        if (buttonModelChanged != 0L && buttonModel != null) {
            var pt = this.optionsListener
            // Created once and reused; later binds only change the model it points at.
            if (pt == null) {
                pt = OptionsClickListener()
                this.optionsListener = pt
            }
            pt.value = buttonModel
            optionsListener = pt
        }
        if (buttonModelChanged != 0L) {
            this.actionButton.setOnClickListener(optionsListener)
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds?.put(R.id.scrollView2, 2)
            sViewsWithIds?.put(R.id.container_custom_options, 3)
        }
    }

    class OptionsClickListener : View.OnClickListener {
        var value: ButtonState? = null

        override fun onClick(view: View) {
            // value is assigned a non-null model before this listener is attached to the button; a
            // null listener on that model makes the tap do nothing.
            this.value!!.listener?.onButtonClick()
        }
    }
}
