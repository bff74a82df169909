/*
 * Binds an error-message screen: a fragment, title, message, positive and negative text, plus an
 * included toolbar binding, feed the views and three button click listeners. Each setter records a
 * bit in dirtyFlags under the instance lock and requests a rebind. executeBindings later takes and
 * clears those bits, updates only the views whose inputs changed, and then runs the toolbar's
 * pending bindings. The click listener objects are created once, cached in fields and pointed at
 * the current fragment, whose listener decides which callback a tap reaches.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.common.errormessage.ErrorMessageFragment
import com.alvolio.util.BindingAdapters
import app.checkout.ui.ActionCallback
import app.checkout.ui.ConfirmOrderRetryCallback
import app.checkout.ui.ContinueOrGoBackCallback

/**
 * Slot 0 is the root ConstraintLayout, slots 1–4 are the text view and three buttons, slot 5 is
 * the included toolbar binding and slot 8 is the error_message view. The casts throw if the
 * inflated layout puts a different type in any of those slots.
 */
class ErrorMessageBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ErrorMessageBinding(component, root, bindings[8] as TextView, bindings[1] as TextView, bindings[2] as MaterialButton, bindings[3] as MaterialButton, bindings[4] as MaterialButton, bindings[5] as ToolbarBinding) {

    /**
     * mapBindings walks the view tree into a 10-slot array, using sIncludes to place the included
     * toolbar binding and sViewsWithIds to place views found by id.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds))

    /**
     * Cached listener instances, each created the first time a fragment is bound and reused
     * afterwards; on a rebind only their fragment reference changes.
     */
    @JvmField
    var continueClickListener: ContinueClickListener? = null

    @JvmField
    var retryClickListener: RetryClickListener? = null

    @JvmField
    var continueOrGoBackClickListener: ContinueOrGoBackClickListener? = null

    /**
     * Bit per input: 0x1 toolbar field change, 0x2 title, 0x4 fragment, 0x8 positive text, 0x10
     * negative text, 0x20 message, 0x40 full invalidation. Starts at -1, with every bit set, until
     * init's invalidateAll replaces it with 0x40.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    init {
        // Clears the tags the layout carried for mapBindings; setRootTag then tags the root so the
        // binding can be looked up from its view.
        this.messageView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.confirmButton.tag = null
        this.neutralButton.tag = null
        this.cancelButton.tag = null
        setContainedBinding(this.toolbarBinding)
        setRootTag(root)
        // Runs last in init, after the views and toolbar are wired, so the first executeBindings
        // pass binds every view.
        invalidateAll()
    }

    /**
     * Dispatches on the type of the fragment's listener: ActionCallback is checked first, so it
     * wins when both interfaces are implemented, and a listener of neither type makes the tap do
     * nothing. fragment must be set before a click, and executeBindings sets it before attaching
     * this listener.
     */
    class RetryClickListener : View.OnClickListener {
        @JvmField
        var fragment: ErrorMessageFragment? = null

        override fun onClick(view: View) {
            val callback = fragment!!.listener
            if (callback is ActionCallback) {
                callback.onAction()
            } else if (callback is ConfirmOrderRetryCallback) {
                callback.tryAgainConfirmOrder()
            }
        }
    }

    /**
     * A dismissable fragment only closes its dialog; otherwise the fragment's listener must
     * implement ContinueOrGoBackCallback, since the cast throws for any other type.
     */
    class ContinueClickListener : View.OnClickListener {
        @JvmField
        var fragment: ErrorMessageFragment? = null

        override fun onClick(view: View) {
            val errorFragment = fragment!!
            if (errorFragment.isDismissable) {
                errorFragment.dismissDialog()
            } else {
                (errorFragment.listener as ContinueOrGoBackCallback).onContinueOrGoBack()
            }
        }
    }

    /**
     * Always forwards to onContinueOrGoBack, with the same listener-type requirement as
     * ContinueClickListener's non-dismissable branch.
     */
    class ContinueOrGoBackClickListener : View.OnClickListener {
        @JvmField
        var fragment: ErrorMessageFragment? = null

        override fun onClick(view: View) {
            (fragment!!.listener as ContinueOrGoBackCallback).onContinueOrGoBack()
        }
    }

    /**
     * Pending if any local bit is set or the included toolbar has pending work of its own; the
     * toolbar is checked after this binding's lock is released.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        if (toolbarBinding.hasPendingBindings()) return true
        return false
    }

    /**
     * Sets only 0x40, which every mask in executeBindings includes, so the next pass rebinds every
     * view; the toolbar is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x40L }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Index 0, handled as the toolbar binding, is the only observed object; any other index
     * reports no change.
     */
    override fun onFieldChange(index: Int, obj: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> {
                return onChangeToolbarBinding(obj as ToolbarBinding?, fieldId)
            }
        }
        return false
    }

    /**
     * Only toolbar field id 0 sets bit 0x1 and returns true; any other field id is ignored.
     */
    private fun onChangeToolbarBinding(toolbarBinding: ToolbarBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * with the id that setVariable uses, then schedule executeBindings. Bit 0x4 here drives the
     * listener wiring.
     */
    override fun setErrorMessageFragment(errorMessageFragment: ErrorMessageFragment?) {
        this.mErrorMessageFragment = errorMessageFragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    override fun setMessage(message: String?) {
        this.mMessage = message
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(53)
        super.requestRebind()
    }

    override fun setNegativeText(negativeText: String?) {
        this.mNegativeText = negativeText
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(58)
        super.requestRebind()
    }

    override fun setPositiveText(positiveText: String?) {
        this.mPositiveText = positiveText
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(74)
        super.requestRebind()
    }

    /**
     * Forwarded so the included toolbar observes with the same lifecycle owner as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Routes a generic variable id to its typed setter; an unknown id returns false and changes
     * nothing, and a value of another type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            28 -> setTitle(variable as String?)
            21 -> setErrorMessageFragment(variable as ErrorMessageFragment?)
            53 -> setMessage(variable as String?)
            58 -> setNegativeText(variable as String?)
            74 -> setPositiveText(variable as String?)
            else -> return false
        }
        return true
    }

    /**
     * Copies and clears the dirty bits under the lock, so setters called during this pass set
     * fresh bits for the next one. Example: after only setPositiveText, flag is 0x8, so only the
     * 0x48 block runs and the buttons keep their listeners.
     */
    override fun executeBindings() {
        val flag = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }

        val title = this.title
        val errorMessageFragment = this.errorMessageFragment
        val positiveText = this.positiveText
        val negativeText = this.negativeText
        val message = this.message

        // Click Listeners
        var continueClick: ContinueClickListener? = null
        var retryClick: RetryClickListener? = null
        var continueOrGoBackClick: ContinueOrGoBackClickListener? = null
        // Listeners are prepared when the fragment bit or a full invalidation is pending and a
        // fragment is present. With a null fragment all three locals stay null, so the 0x44 block
        // below sets null click listeners on the buttons.
        if ((flag and 0x44L) != 0L && (null != errorMessageFragment)) {
            continueClick = continueClickListener
            if (null == continueClick) {
                continueClick = ContinueClickListener()
                continueClickListener = continueClick
            }
            continueClick.fragment = errorMessageFragment

            retryClick = retryClickListener
            if (null == retryClick) {
                retryClick = RetryClickListener()
                retryClickListener = retryClick
            }
            retryClick.fragment = errorMessageFragment

            continueOrGoBackClick = continueOrGoBackClickListener
            if (null == continueOrGoBackClick) {
                continueOrGoBackClick = ContinueOrGoBackClickListener()
                continueOrGoBackClickListener = continueOrGoBackClick
            }
            continueOrGoBackClick.fragment = errorMessageFragment
        }

        if ((flag and 0x42L) != 0L) {
            TextViewBindingAdapter.setText(messageView, title)
        }
        if ((flag and 0x44L) != 0L) {
            confirmButton.setOnClickListener(retryClick)
            neutralButton.setOnClickListener(continueClick)
            cancelButton.setOnClickListener(continueOrGoBackClick)
        }
        if ((flag and 0x48L) != 0L) {
            TextViewBindingAdapter.setText(confirmButton, positiveText)
            BindingAdapters.setVisibilityFromString(confirmButton, positiveText)
        }
        if ((flag and 0x50L) != 0L) {
            TextViewBindingAdapter.setText(neutralButton, negativeText)
            BindingAdapters.setVisibilityFromString(neutralButton, negativeText)
        }
        if ((flag and 0x60L) != 0L) {
            TextViewBindingAdapter.setText(cancelButton, message)
            BindingAdapters.setVisibilityFromString(cancelButton, message)
        }
        // Runs the toolbar's own pending bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(toolbarBinding)
    }

    companion object {
        /**
         * Marks slot 5 inside the root, slot 0, as the included include_transparent_toolbar
         * layout.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? =
            ViewDataBinding.IncludedLayouts(10).apply {
                setIncludes(0, arrayOf("include_transparent_toolbar"), intArrayOf(5), intArrayOf(R.layout.include_transparent_toolbar))
            }

        /**
         * Views without binding tags are found by id and placed in slots 6–9; slot 8 becomes the
         * first TextView passed to the superclass.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(com.alvolio.R.id.scrollView, 6)
                put(R.id.plate, 7)
                put(R.id.error_message, 8)
                put(com.alvolio.R.id.buttonPanel, 9)
            }
    }
}
