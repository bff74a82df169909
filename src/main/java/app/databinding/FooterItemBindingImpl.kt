/*
 * Binds one footer row. A FooterItem supplies the left description, the right dollar text and bold
 * and italics styling, and a Float weight sets the text size of both views. Setters mark bits in
 * dirtyFlags (0x1 weight, 0x2 item, 0x4 full invalidation) and request a rebind. executeBindings
 * then clears the bits and applies only the parts whose bits were set.
 */
package app.databinding

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.alvolio.util.BindingAdapters
import com.alvolio.webservice.json.FooterItem

class FooterItemBindingImpl private constructor(root: View, component: DataBindingComponent?, bindings: Array<Any?>) :
    FooterItemBinding(root, bindings[0] as LinearLayout, bindings[1] as TextView, bindings[2] as TextView, component) {

    constructor(view: View, component: DataBindingComponent?) :
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, null))

    /**
     * Starts at -1, with every bit set, until init's invalidateAll replaces it with 0x4, which
     * both masks in executeBindings include.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    init {
        this.rootLayout.tag = null
        this.leftText.tag = null
        this.rightText.tag = null
        setRootTag(root)
        invalidateAll()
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

    /**
     * Always returns false, so only the setters cause rebinds.
     */
    override fun onFieldChange(index: Int, obj: Any?, fieldId: Int) = false

    /**
     * weight is cast to a non-null Float, so passing null for id 24 throws; a null FooterItem is
     * accepted.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            24 -> {
                setWeight(variable as Float)
            }
            25 -> {
                setFooterItem(variable as FooterItem?)
            }
            else -> return false
        }
        return true
    }

    override fun setWeight(Weight: Float) {
        this.mWeight = Weight
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setFooterItem(FooterItem: FooterItem?) {
        this.mFooterItem = FooterItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun executeBindings() {
        val flag = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }

        val weight = this.weight
        val footerItem = this.footerItem
        var footerItemDescription: String? = null
        var footerItemDollarText: String? = null
        // With a null item both strings stay null, so the texts below are cleared.
        if ((flag and 0x6L) != 0L) {
            if (footerItem != null) {
                // read footerItem.dollarText
                footerItemDollarText = footerItem.dollarText
                // read footerItem.description
                footerItemDescription = footerItem.description
            }
        }
        if ((flag and 0x5L) != 0L) {
            // TextViewBindingAdapter.setTextSize applies the weight as a pixel size to both texts;
            // mask 0x5 runs this for a weight change or a full invalidation.
            TextViewBindingAdapter.setTextSize(this.leftText, weight)
            TextViewBindingAdapter.setTextSize(this.rightText, weight)
        }
        if ((flag and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.leftText, footerItemDescription)
            // Typeface style from the item's bold and italics flags
            if (footerItem != null) {
                // The Typeface constants add up: bold plus italics gives 1 + 2 = 3, which is
                // BOLD_ITALIC; italics alone gives 2, and neither gives NORMAL. Typeface.create
                // keeps the view's current family and changes only its style, and a null item
                // leaves the typeface as it was.
                val bold = if (footerItem.bold) Typeface.BOLD else Typeface.NORMAL
                val style = if (footerItem.italics) bold + Typeface.ITALIC else bold
                this.leftText.setTypeface(Typeface.create(this.leftText.typeface, style), style)
            }
            TextViewBindingAdapter.setText(this.rightText, footerItemDollarText)
            if (footerItem != null) {
                val bold = if (footerItem.bold) Typeface.BOLD else Typeface.NORMAL
                val style = if (footerItem.italics) bold + Typeface.ITALIC else bold
                this.rightText.setTypeface(Typeface.create(this.rightText.typeface, style), style)
            }
            // Only the right text's visibility follows its string; the left text's visibility is
            // not set here.
            BindingAdapters.setVisibilityFromString(this.rightText, footerItemDollarText)
        }
    }
}
