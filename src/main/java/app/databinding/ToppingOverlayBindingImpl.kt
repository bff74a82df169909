/*
 * Shows one topping's image in an overlay and hides the container when no topping is set.
 * setTopping stores the topping, sets bit 1 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings rewrites visibility, image and content description when either bit is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.alvolio.R
import com.alvolio.custom.CustomTopping
import com.alvolio.util.UiUtils

class ToppingOverlayBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ToppingBinding(bindingComponent, root, bindings[4] as ImageView, bindings[0] as ConstraintLayout, bindings[5] as ImageView, bindings[2] as ImageView, bindings[1] as ImageView, bindings[3] as ImageView) {
    /**
     * Bit 1 marks a new topping and bit 2 a full invalidation; mask 3 in executeBindings covers
     * both.
     */
    var mDirtyFlags: Long = -1L

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, mapBindings(
        bindingComponent,
        root,
        6,
        null,
        sViewsWithIds,
    ))

    init {
        this.toppingContainer.setTag(null)
        this.contentDescriptionImage.setTag(null)
        this.toppingImage.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val topping = this.topping
        var contentDescription: String? = null
        var toppingImageUrl: String? = null
        val visibility: Int
        // Example: a null topping gives visibility 8 (View.GONE) with a null URL and description.
        // A non-null topping gives 0 (View.VISIBLE).
        if (dirtyFlags and 3L != 0L) {
            val toppingMissing = topping == null
            dirtyFlags = dirtyFlags or if (toppingMissing) 8L else 4L
            if (topping != null) {
                // Highlighted state uses the highlighted image URL, otherwise the normal one. The
                // choice is remade on each pass.
                toppingImageUrl = if (topping.state.isHighlighted()) topping.toppingHighlightedImageUrl else topping.toppingImageUrl
                contentDescription = topping.accessibilityLabel
            }
            visibility = if (toppingMissing) 8 else 0
        } else {
            visibility = 0
        }
        if (dirtyFlags and 3L != 0L) {
            this.toppingContainer.setVisibility(visibility)
            // Passed the URL even when it is null, so the image view is always handed a new value
            // whenever mask 3 matches.
            UiUtils.loadImage(toppingImageUrl, 0, this.toppingImage)
            if (getBuildSdkInt() >= 4) {
                this.contentDescriptionImage.setContentDescription(contentDescription)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces the flags with 2, which still matches mask 3, so every view is rewritten.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable is registered, so a field change never causes a rebind. A new topping must
     * come through setTopping.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (76 != variableId) {
            return false
        }
        setTopping(variable as CustomTopping?)
        return true
    }

    override fun setTopping(topping: CustomTopping?) {
        this.topping = topping
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(76)
        super.requestRebind()
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        /**
         * Slots 3 to 5 are looked up by id during mapBindings, so they can be passed to the base
         * class, which receives six views.
         */
        init {
            sViewsWithIds.put(R.id.whole_topping_overlay, 3)
            sViewsWithIds.put(R.id.left_topping_overlay, 4)
            sViewsWithIds.put(R.id.right_topping_overlay, 5)
        }
    }
}
