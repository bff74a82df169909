/*
 * Binds the terms and privacy screen: a continue button plus an included checkbox layout whose
 * binding it owns. Setting the fragment variable marks flag 0x2. executeBindings then points a
 * reusable TosPpClickListener at that fragment and attaches it to the button, and a tap stores the
 * acceptance in preferences and navigates to the splash screen. Flag 0x1 marks a change in the
 * included binding and 0x8 marks a full invalidation. Invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to tosPpInclude.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.helpers.navigateIfPossible
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.util.AgreementTextProvider
import com.alvolio.views.TosPpFragment

class FragmentTosPpBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentTosPpBinding(
    bindingComponent,
    view,
    bindings[0] as ConstraintLayout?,
    bindings[2] as app.databinding.TosPpBinding?,
    bindings[1] as MaterialButton?
) {
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, mapBindings(
            bindingComponent, view, NUM_BINDINGS, sIncludes, sViewsWithIds))
    var tosClickListener: TosPpClickListener? = null
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first
     * executeBindings.
     */
    var mDirtyFlags: Long = -1

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        // The included binding keeps its own flags, so it is invalidated alongside this one.
        tosPpInclude.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (tosPpInclude.hasPendingBindings()) {
            true
        } else false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Id 77 stores the fragment, and id 78 is only cast to AgreementTextProvider and reported
        // as set. Any other id returns false.
        when (variableId) {
            77 -> {
                setFragment(variable as TosPpFragment?)
            }
            78 -> {
                variable as AgreementTextProvider?
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        tosPpInclude.setLifecycleOwner(lifecycleOwner)
    }

    override fun setFragment(Fragment: TosPpFragment?) {
        this.mFragment = Fragment
        synchronized(this) {
            // Setting this flag makes the next executeBindings retarget the continue button's
            // listener.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(77)
        super.requestRebind()
    }

    override fun setAgreementProvider() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeTosCheckbox(`object` as app.databinding.TosPpBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeTosCheckbox(TosCheckbox: app.databinding.TosPpBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            // A change in the included binding sets 0x1. For that flag executeBindings only
            // forwards to the child.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val fragment = this.fragment
        var tosClickListener: TosPpClickListener? = null
        // Mask 0xa joins the fragment flag 0x2 with the full invalidation flag 0x8. The listener
        // is created once and later only retargeted.
        if (dirtyFlags and 0xaL != 0L && fragment != null) {
            tosClickListener = this.tosClickListener
            if (tosClickListener == null) {
                tosClickListener = TosPpClickListener()
                this.tosClickListener = tosClickListener
            }
            tosClickListener.value = fragment
        }
        // With no fragment the local stays null, so the button loses any earlier listener.
        if (dirtyFlags and 0xaL != 0L) {
            this.continueButton.setOnClickListener(tosClickListener)
        }
        // Runs the included checkbox layout's own pending bindings after this layout's.
        executeBindingsOn(tosPpInclude)
    }

    // Records the accepted terms and moves on to the splash screen
    class TosPpClickListener : View.OnClickListener {
        var value: TosPpFragment? = null
        override fun onClick(arg0: View) {
            // The assertion holds because the listener is attached only after a fragment has been
            // stored in value.
            val fragment = this.value!!
            fragment.setLoading(false)
            // The "TosPp" preference is written as true before navigation starts.
            fragment.tosPpHelper.preferences.putBoolean("TosPp", true)
            val directions = ActionOnlyNavDirections(R.id.action_tosPpFragment_to_splashFragment)
            fragment.findNavController().navigateIfPossible(directions)
        }
    }
    companion object {
        private val NUM_BINDINGS = 5

        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(5)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The include sits in the root, view 0. Its binding fills slot 2, which the superclass
            // receives as tosPpInclude.
            sIncludes.setIncludes(0,
                    arrayOf("include_tos_checkbox_layout"),
                    intArrayOf(2),
                    intArrayOf(R.layout.include_tos_checkbox_layout))
            sViewsWithIds.put(R.id.tos_pp_header_title, 3)
            sViewsWithIds.put(R.id.caesar_man, 4)
        }
    }

    init {
        this.rootLayout.setTag(null)
        setContainedBinding(this.tosPpInclude)
        this.continueButton.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
