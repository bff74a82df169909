/*
 * Binds a dialog layout whose only dynamic element is a dismiss button. When a
 * PhysicalLimitationDialog is set as the view model, executeBindings points a reusable
 * DismissClickListener at it and attaches that listener to the button, and a tap dismisses the
 * dialog. Flag 0x1 marks a new view model and flag 0x2 marks a full invalidation. Both are swapped
 * out under the binding's lock before any work is done.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.ui.PhysicalLimitationDialog
import com.google.android.material.button.MaterialButton
import com.alvolio.R

class DialogPhysicalLimitationInfoBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : DialogPhysicalLimitationInfoBinding(
    bindingComponent,
    view,
    bindings[3] as TextView?
) {
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, mapBindings(
            bindingComponent, view, NUM_BINDINGS, null, sViewsWithIds))
    var viewModelDismissClickListener: DismissClickListener? = null
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first
     * executeBindings.
     */
    var dirtyFlags: Long = -1
    val dismissButton: MaterialButton

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Variable id 19 is the only one accepted, and any other id returns false.
        if (19 == variableId) {
            setViewModel(variable as PhysicalLimitationDialog?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: PhysicalLimitationDialog?) {
        this.viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var localViewModelDismissClickListener: DismissClickListener? = null
        // Mask 0x3 covers both flags. The listener is created once and kept in
        // viewModelDismissClickListener, and later rebinds only retarget it at the current view
        // model.
        if (dirtyFlags and 0x3L != 0L && viewModel != null) {
            localViewModelDismissClickListener = this.viewModelDismissClickListener
            if (localViewModelDismissClickListener == null) {
                localViewModelDismissClickListener = DismissClickListener()
                this.viewModelDismissClickListener = localViewModelDismissClickListener
            }
            localViewModelDismissClickListener.viewModel = viewModel
        }
        // With a null view model the local stays null, so this removes any listener left on the
        // button.
        if (dirtyFlags and 0x3L != 0L) {
            this.dismissButton.setOnClickListener(localViewModelDismissClickListener)
        }
    }
    class DismissClickListener : View.OnClickListener {
        var viewModel: PhysicalLimitationDialog? = null
        override fun onClick(arg0: View) {
            // The non-null assertion holds because the listener reaches the button only after a
            // non-null view model has been stored in it.
            this.viewModel!!.requireDialog().dismiss()
        }
    }
    companion object {
        private val NUM_BINDINGS = 5

        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.header, 2)
            sViewsWithIds.put(com.alvolio.R.id.info, 3)
            sViewsWithIds.put(R.id.line_break, 4)
        }
    }

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        // Slot 1 is the tagged dismiss button. Slots 2 to 4 come from sViewsWithIds and only slot
        // 3 is passed on, as the info text.
        this.dismissButton = bindings[1] as MaterialButton
        this.dismissButton.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
