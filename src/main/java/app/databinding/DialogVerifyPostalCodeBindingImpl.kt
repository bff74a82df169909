/*
 * Wires the submit and cancel buttons of a postal-code dialog to a VerifyPostalCodeDialogFragment.
 * setViewModel stores the fragment, sets dirty bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the flags, then for a non-null fragment reuses or creates one listener of
 * each kind and points it at the fragment; with a null fragment both buttons' listeners are set to
 * null. Cancel dismisses the dialog and tells the fragment's callback. Submit trims the typed
 * code, matches it in full against the fragment's pattern, and either dismisses and passes the
 * code on or shows the error text.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.helpers.showView
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.views.ClearableEditText
import delivery.VerifyPostalCodeDialogFragment
import java.util.regex.Pattern

/**
 * Positions 3 to 7 of the mapped array match the ids in sViewsWithIds, 0 is the root layout, and 1
 * and 2 are the two buttons whose tags are cleared in init.
 */
class DialogVerifyPostalCodeBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : DialogVerifyPostalCodeBinding(component, view, os[1] as MaterialButton, os[5] as TextView, os[2] as MaterialButton, os[4] as ClearableEditText) {
    var dirtyFlags: Long = -1
    var submitListener: SubmitClickListener? = null
    var confirmListener: ConfirmClickListener? = null

    init {
        val header = os[3] as TextView
        val horizontalDivider = os[6] as View
        val verticalDivider = os[7] as View
        this.submitButton.tag = null
        val layout = os[0] as ConstraintLayout
        layout.tag = null
        this.cancelButton.tag = null
        setRootTag(view)
        // Forces a first bind so both buttons get their listeners, or nulls, before any fragment
        // is set.
        this.invalidateAll()
    }
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds))

    override fun invalidateAll() {
        // Bit 0x2 alone is enough for a full pass because executeBindings tests the 0x3 mask.
        synchronized(this) { this.dirtyFlags = 2L }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        this.dirtyFlags != 0L
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // 19 is the only accepted variable id; other ids return false.
        if (19 == variableId) {
            this.setViewModel(value as VerifyPostalCodeDialogFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(fieldId: Int, value: Any?, fieldIndex: Int): Boolean {
        return false
    }

    override fun setViewModel(viewModel: VerifyPostalCodeDialogFragment?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        // Observers are notified before the rebind is requested; the rebind itself runs later in
        // executeBindings.
        this.notifyPropertyChanged(19)
        this.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var javaLangObjectNull = false
        val viewModel = this.viewModel
        var viewModelconfirmListener: ConfirmClickListener? = null
        var viewModelsubmitListener: SubmitClickListener? = null
        val viewModelChanged = dirtyFlags and 0x3L
        // Set only when the fragment or invalidate bit is on and the fragment is non-null; it
        // gates both listener blocks below.
        if (viewModelChanged != 0L && viewModel != null) {
            javaLangObjectNull = true
        }
        if (viewModelChanged != 0L) {
            if (javaLangObjectNull) {
                var viewModelconfirmListener1 = confirmListener
                if (viewModelconfirmListener1 == null) {
                    viewModelconfirmListener1 = ConfirmClickListener()
                    this.confirmListener = viewModelconfirmListener1
                }
                // The same listener instance is kept across binds, and only its fragment reference
                // changes.
                viewModelconfirmListener1.presenter = viewModel
                viewModelconfirmListener = viewModelconfirmListener1
            }
            if (javaLangObjectNull) {
                var viewModelsubmitListener1 = submitListener
                if (viewModelsubmitListener1 == null) {
                    viewModelsubmitListener1 = SubmitClickListener()
                    this.submitListener = viewModelsubmitListener1
                }
                viewModelsubmitListener1.presenter = viewModel
                viewModelsubmitListener = viewModelsubmitListener1
            }
        }
        // Runs whenever either bit is set, even with a null fragment, so clearing the fragment
        // also removes both click listeners.
        if (viewModelChanged != 0L) {
            this.submitButton.setOnClickListener(viewModelsubmitListener)
            this.cancelButton.setOnClickListener(viewModelconfirmListener)
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // These views are not bound to variables but get fixed array positions so the
            // constructor can cast them by index.
            sViewsWithIds?.put(R.id.header, 3)
            sViewsWithIds?.put(R.id.postal_code, 4)
            sViewsWithIds?.put(R.id.error_msg, 5)
            sViewsWithIds?.put(R.id.horizontal_divider, 6)
            sViewsWithIds?.put(R.id.vertical_divider, 7)
        }
    }
    class ConfirmClickListener : View.OnClickListener {
        var presenter: VerifyPostalCodeDialogFragment? = null

        override fun onClick(view: View) {
            // Dismisses the dialog before notifying the callback; requireDialog throws
            // IllegalStateException if the fragment has no dialog.
            presenter!!.requireDialog().dismiss()
            presenter!!.postalCodeCallback.dismiss()
        }
    }

    class SubmitClickListener : View.OnClickListener {
        var presenter: VerifyPostalCodeDialogFragment? = null

        override fun onClick(view: View) {
            val binding = presenter!!.binding
            // Surrounding whitespace is removed, so an input of "  AB1  " is tested as "AB1".
            val postalCode = binding.emailInput.text.toString().trim()
            var isValid = false
            // The pattern is compiled on every click, and matches() requires the whole trimmed
            // string to fit, not just a part of it.
            val matcher = Pattern.compile(presenter!!.postalCodePattern).matcher(postalCode)
            if (matcher.matches()) {
                isValid = true
            }

            if (isValid) {
                presenter!!.requireDialog().dismiss()
                // Only a code that passed the match reaches the callback, and only after the
                // dialog is closed.
                presenter!!.postalCodeCallback.showMessage(postalCode)
            } else {
                // On a mismatch the dialog stays open and the error text is shown; nothing in this
                // listener hides it again.
                presenter!!.binding.errorMsg.showView()
            }
        }
    }
}
