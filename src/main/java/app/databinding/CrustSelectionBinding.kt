/*
 * Binds one Crust to a picker row: a label shows the crust name, and three image views are each
 * filled from a resource id and then from a remote id. Setters and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, and it pushes values to the views only when the crust bit or the full-refresh bit is set.
 * No observable fields are tracked, so the views change only through setCrust or setVariable.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.alvolio.R
import com.alvolio.custom.Crust
import com.alvolio.util.UiUtils

class CrustSelectionBinding private constructor(dataBindingComponent: DataBindingComponent?, view: View, objArr: Array<Any?>) : CrustPickerBinding(dataBindingComponent, view, objArr[0] as ConstraintLayout, objArr[4] as TextView, objArr[2] as ImageView, objArr[6] as View, objArr[3] as ImageView, objArr[5] as CircularProgressIndicator, objArr[1] as ImageView) {
    /**
     * Bit 1 marks a new crust and bit 2 a full refresh. The field starts with every bit set, and
     * the invalidateAll call in init then replaces that value with 2.
     */
    var dirtyFlags: Long = -1

    companion object {
        /**
         * Slots 5 and 6 of the mapped array receive views that have ids but no binding
         * expressions; they are only handed to the parent constructor.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.topping_spinner, 5)
            put(R.id.loading_spinner_background, 6)
        }
    }

    /**
     * Maps the inflated tree into seven slots, which the private constructor then casts to the
     * view types the parent expects.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?): this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds))

    init {
        root.tag = null
        label.tag = null
        icon.tag = null
        check.tag = null
        arrow.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        val j: Long
        synchronized(this) {
            j = dirtyFlags
            // The bits are cleared under the same lock the setters use, so a setter that runs
            // during this pass marks bits for the next pass.
            dirtyFlags = 0
        }
        val crust = crust
        // Mask 3 = crust bit 1 + refresh bit 2, so a full refresh rebinds even when no crust was
        // set. With a null crust, the label gets null, the resources 0 and the remote ids null.
        val crustChanged = j and 3
        var crustName: String? = null
        var crustLeftRes = 0
        var crustWholeRes = 0
        var crustRightRes = 0
        var crustLeftUuid: String? = null
        var crustWholeUuid: String? = null
        var crustRightUuid: String? = null
        if (crustChanged != 0L && crust != null) {
            crustLeftRes = crust.leftRes
            crustName = crust.crustName
            crustWholeRes = crust.wholeRes
            crustRightRes = crust.rightRes
            crustLeftUuid = crust.leftUuid
            crustWholeUuid = crust.wholeUuid
            crustRightUuid = crust.rightUuid
        }
        if (crustChanged != 0L) {
            TextViewBindingAdapter.setText(label, crustName)
            // Each image is first set from its resource, then from its remote source
            UiUtils.loadImage(null, crustLeftRes, icon)
            UiUtils.loadImage(crustLeftUuid, 0, icon)
            UiUtils.loadImage(null, crustRightRes, check)
            UiUtils.loadImage(crustRightUuid, 0, check)
            UiUtils.loadImage(null, crustWholeRes, arrow)
            UiUtils.loadImage(crustWholeUuid, 0, arrow)
        }
    }

    override fun setCrust(crust: Crust?) {
        this.crust = crust
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(
        i: Int,
        obj: Any?,
        i2: Int
    ): Boolean {
        return false
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // Only variable id 13 is accepted; any other id returns false and leaves this binding
        // unchanged.
        return if (13 != i) {
            false
        } else {
            setCrust(obj as Crust?)
            true
        }
    }
}
