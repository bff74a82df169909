/*
 * Binds a custom-topping sheet. A CustomTopping sets the title text and the visibility flags of
 * the header and two panels, and an ItemViewModel backs the add button, whose tap calls dismiss on
 * it. Setters mark bits in dirtyFlags (0x1 selected item, 0x2 topping, 0x4 full invalidation) and
 * request a rebind. executeBindings clears the bits and updates only the parts whose inputs
 * changed.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.alvolio.R
import com.alvolio.custom.CustomTopping
import com.alvolio.util.BindingAdapters
import custom.menu.ItemViewModel

/**
 * The superclass receives only slot 1 as the title text and slot 6 as the RecyclerView; the other
 * slots are cast into fields below.
 */
class ToppingSheetBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    CustomToppingBinding(component, root, bindings[1] as TextView, bindings[6] as RecyclerView) {

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

    @JvmField
    var dismissClickListener: DismissClickListener? = null

    /**
     * Starts at -1, with every bit set, until init's invalidateAll replaces it with 0x4, which
     * both masks in executeBindings include.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Views from slots 2–5 are held as fields of this class, not passed to the superclass.
     */
    @JvmField
    val headerText: TextView = bindings[2] as TextView

    @JvmField
    val leftPanel: LinearLayout = bindings[3] as LinearLayout

    @JvmField
    val rightPanel: LinearLayout = bindings[4] as LinearLayout

    @JvmField
    val addButton: MaterialButton = bindings[5] as MaterialButton

    init {
        (bindings[0] as LinearLayout).tag = null
        this.headerText.tag = null
        this.leftPanel.tag = null
        this.rightPanel.tag = null
        this.addButton.tag = null
        this.titleText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * model must be set before a tap. executeBindings sets it before attaching the listener, and
     * when no item is selected the add button gets a null listener instead.
     */
    class DismissClickListener : View.OnClickListener {
        @JvmField
        var model: ItemViewModel? = null

        override fun onClick(view: View) {
            model!!.dismiss()
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun onFieldChange(index: Int, obj: Any?, fieldId: Int) = false

    /**
     * An unknown id returns false and changes nothing; a value of another type makes the cast
     * throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            65 -> {
                setSelectedItem(variable as ItemViewModel?)
            }
            76 -> {
                setCustomTopping(variable as CustomTopping?)
            }
            else -> return false
        }
        return true
    }

    override fun setSelectedItem(SelectedItem: ItemViewModel?) {
        this.mSelectedItem = SelectedItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(65)
        super.requestRebind()
    }

    override fun setCustomTopping(customTopping: CustomTopping?) {
        this.mCustomTopping = customTopping
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(76)
        super.requestRebind()
    }

    override fun executeBindings() {
        val flag = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }

        val selectedItem = this.selectedItem
        val customTopping = this.customTopping

        // The dismiss listener is cached and pointed at the current selected item
        var dismiss: DismissClickListener? = null
        // Runs for a new selected item or a full invalidation. With a null item, dismiss stays
        // null and the 0x5 block below sets a null click listener on the add button.
        if ((flag and 0x5L) != 0L && (null != selectedItem)) {
            dismiss = dismissClickListener
            if (null == dismiss) {
                dismiss = DismissClickListener()
                dismissClickListener = dismiss
            }
            dismiss.model = selectedItem
        }

        // Header and left panel follow canHaveExtra, the right panel its inverse
        var isNoExtra = false
        var toppingName: String? = null
        var hasExtra = false
        // A null topping or a null state gives hasExtra false. Example: canHaveExtra true sends
        // true to the header and left panel and false to the right panel; a null topping sends
        // false, false and true, and the title is cleared.
        if ((flag and 0x6L) != 0L) {
            toppingName = customTopping?.toppingName
            hasExtra = customTopping?.state?.canHaveExtra ?: false
            isNoExtra = !hasExtra
        }
        if ((flag and 0x6L) != 0L) {
            BindingAdapters.setVisibilityFromBoolean(headerText, hasExtra)
            BindingAdapters.setVisibilityFromBoolean(leftPanel, hasExtra)
            BindingAdapters.setVisibilityFromBoolean(rightPanel, isNoExtra)
            TextViewBindingAdapter.setText(titleText, toppingName)
        }

        if ((flag and 0x5L) != 0L) {
            // The cached listener object is reattached on each 0x5 pass; only its model changes
            // between passes.
            addButton.setOnClickListener(dismiss)
        }
    }

    /**
     * Only the toppings list is found by id, into slot 6, which the superclass receives as the
     * RecyclerView.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply { put(R.id.toppings, 6) }
    }
}
