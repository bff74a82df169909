/*
 * Binds a ButtonViewModel to the two buttons of a notification-permission screen. setViewModel
 * stores the model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings snapshots and clears the flags, then, for a non-null model, reuses or creates a
 * skip listener and an enable listener, points both at the model and attaches them to the first
 * and second buttons; with a null model both buttons' listeners are set to null. Enable proceeds
 * at once when the activity already holds POST_NOTIFICATIONS and otherwise launches the model's
 * permission launcher; skip always proceeds.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.helpers.unboxBooleanOrFalse
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import permissions.PermissionChecker
import draritia.ButtonViewModel

/**
 * Position 2 becomes the base class's first button and 1 its second button; 3 and 4 are the two
 * text views from sViewsWithIds, and 0 is the root layout.
 */
class FragmentNotificationPermissionsBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FragmentNotificationPermissionsBinding(component, view, os[2] as MaterialButton, os[1] as MaterialButton) {
    var dirtyFlags: Long = -1
    var enableListener: EnableClickListener? = null
    var skipListener: SkipClickListener? = null

    init {
        val tv0 = os[3] as TextView
        val tv1 = os[4] as TextView
        this.firstButton.tag = null
        this.secondButton.tag = null
        val nextButten = os[0] as ConstraintLayout
        nextButten.tag = null
        setRootTag(view)
        // Schedules the first bind so both buttons have their listeners set before the model
        // arrives.
        this.invalidateAll()
    }
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds))

    override fun invalidateAll() {
        // Assigns 2 rather than ORing, so a pending 0x1 bit is dropped; the 0x3 mask in
        // executeBindings still sees the pass.
        synchronized(this) { this.dirtyFlags = 2L }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        this.dirtyFlags != 0L
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // 44 is the only accepted variable id; anything else returns false.
        if (44 == variableId) {
            this.setViewModel(value as ButtonViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(fieldId: Int, value: Any?, fieldIndex: Int): Boolean {
        return false
    }

    override fun setViewModel(viewModel: ButtonViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        this.notifyPropertyChanged(44)
        this.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing in one synchronized block keeps a concurrent setViewModel from
        // being lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var javaLangObjectNull = false
        val viewModel = this.viewModel
        var viewModelenableListener: EnableClickListener? = null
        var viewModelskipListener: SkipClickListener? = null
        // For example, flags 1 after setViewModel give 1 & 3 = 1, and flags 2 after invalidateAll
        // give 2; both count as changed.
        val viewModelChanged = dirtyFlags and 0x3L
        if (viewModelChanged != 0L && viewModel != null) {
            javaLangObjectNull = true
        }
        if (viewModelChanged != 0L) {
            if (javaLangObjectNull) {
                // Each listener is created at most once per binding and then only retargeted to
                // the current model.
                var viewModelenableListener1 = enableListener
                if (viewModelenableListener1 == null) {
                    viewModelenableListener1 = EnableClickListener()
                    enableListener = viewModelenableListener1
                }
                viewModelenableListener1.value = viewModel
                viewModelenableListener = viewModelenableListener1
            }
            if (javaLangObjectNull) {
                var viewModelskipListener1 = skipListener
                if (viewModelskipListener1 == null) {
                    viewModelskipListener1 = SkipClickListener()
                    skipListener = viewModelskipListener1
                }
                viewModelskipListener1.value = viewModel
                viewModelskipListener = viewModelskipListener1
            }
        }
        // Runs even when the model is null, so a cleared model also detaches both listeners.
        if (viewModelChanged != 0L) {
            // firstButton gets skip and secondButton gets enable; swapping these lines swaps the
            // two actions on screen.
            this.firstButton.setOnClickListener(viewModelskipListener)
            this.secondButton.setOnClickListener(viewModelenableListener)
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            var e = SparseIntArray()
            sViewsWithIds = e
            // Only the two text views need ids; they land at positions 3 and 4, which init reads.
            sViewsWithIds?.put(R.id.enable_notifs_header, 3)
            sViewsWithIds?.put(R.id.notif_description, 4)
        }
    }
    class EnableClickListener : View.OnClickListener {
        var value: ButtonViewModel? = null

        override fun onClick(view: View) {
            val presenter = value!!
            // activity may be null; then no permission check runs and the request path below is
            // taken.
            val activity = presenter.activity
            // check permission
            if (unboxBooleanOrFalse(if ((activity != null)) PermissionChecker.hasPermission(activity, "android.permission.POST_NOTIFICATIONS") else null)) {
                // Permission already held: continue without prompting.
                presenter.proceed()
            } else {
                // Both branches launch the same POST_NOTIFICATIONS request, so the rationale
                // answer does not change what happens here.
                val shouldShowRationale = presenter.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                val launcher = presenter.requestPermissionLauncher
                if (shouldShowRationale) {
                    launcher.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    launcher.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
        }
    }

    class SkipClickListener : View.OnClickListener {
        var value: ButtonViewModel? = null

        override fun onClick(view: View) {
            // Skip continues without checking or requesting the permission.
            value!!.proceed()
        }
    }
}
