/*
 * Binds a menu item model, a subtitle and a title to a button and an image. The subtitle becomes
 * the button text, and the title is passed to an image loader. Setters mark bits in dirtyFlags and
 * request a rebind; executeBindings clears the bits and updates only the affected views. Two
 * nested click listeners are created lazily, reused, and given the current model, to which they
 * forward taps.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.alvolio.util.BindingAdapters
import app.menu.MenuItemViewHolder

/**
 * mapBindings fills three slots: 0 is the root ConstraintLayout, 1 the image and 2 the button.
 */
class MenuItemActionBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ButtonImageBinding(root, bindings[2] as Button, bindings[1] as ImageView, bindingComponent) {
    /**
     * Reused across binds: only its model is replaced.
     */
    @JvmField
    var itemClickListener: ItemClickListener? = null
    @JvmField
    var itemAddClickListener: ItemAddClickListener? = null
    // flag bits: 0x01 model, 0x02 subtitle, 0x04 title, 0x08 invalidate all
    @JvmField
    var dirtyFlags: Long = -1L

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
    )

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val model = this.model
        val subtitle = this.subtitle
        val title = this.title
        // Mask 0x09 covers a model change or a full invalidation.
        val modelChanged = dirtyFlags and 0x09L
        var itemClickListener: ItemClickListener? = null
        var itemAddClickListener: ItemAddClickListener? = null
        // Listeners are created and given the model only when a model is bound. With a null model
        // both stay null, so the setOnClickListener calls below remove click handling.
        if (modelChanged != 0L && model != null) {
            itemClickListener = this.itemClickListener
            if (itemClickListener == null) {
                itemClickListener = ItemClickListener()
                this.itemClickListener = itemClickListener
            }
            itemClickListener.model = model
            itemAddClickListener = this.itemAddClickListener
            if (itemAddClickListener == null) {
                itemAddClickListener = ItemAddClickListener()
                this.itemAddClickListener = itemAddClickListener
            }
            itemAddClickListener.model = model
        }
        val subtitleChanged = dirtyFlags and 0x0aL
        // Subtitle uses mask 0x0a and title uses 0x0c; each includes the full-invalidate bit.
        val titleChanged = dirtyFlags and 0x0cL
        if (modelChanged != 0L) {
            button.setOnClickListener(itemAddClickListener)
            image.setOnClickListener(itemClickListener)
        }
        if (subtitleChanged != 0L) {
            BindingAdapters.setButtonText(button, subtitle)
        }
        if (titleChanged != 0L) {
            BindingAdapters.loadImage(image, title)
        }
    }

    override fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x02L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x04L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Set rather than ORed. Bit 0x08 is in all three masks, so the next bind refreshes
            // everything.
            dirtyFlags = 0x08L
        }
        requestRebind()
    }

    override fun setModel(model: MenuItemViewHolder?) {
        this.model = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x01L
        }
        notifyPropertyChanged(85)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Ids 85, 6 and 29 map to model, subtitle and title. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var variableSet = true
        if (85 == variableId) {
            setModel(variableValue as MenuItemViewHolder?)
        } else if (6 == variableId) {
            setSubtitle(variableValue as String?)
        } else if (29 == variableId) {
            setTitle(variableValue as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    class ItemClickListener : View.OnClickListener {
        @JvmField
        var model: MenuItemViewHolder? = null

        override fun onClick(view: View) {
            // The model is non-null here because this listener is attached only after a non-null
            // model was assigned to it.
            val item = this.model!!
            // Items of type STB act like the add button. Others open details for their menuItem,
            // and a null menuItem does nothing.
            if (item.itemType != "STB") {
                val menuItem = item.menuItem
                if (menuItem != null) {
                    item.onDetailsClick.invoke(menuItem)
                }
            } else {
                item.onBannerAddClick(view)
            }
        }
    }

    class ItemAddClickListener : View.OnClickListener {
        @JvmField
        var model: MenuItemViewHolder? = null

        override fun onClick(view: View) {
            // Every tap on the button goes to onBannerAddClick, whatever the item type.
            model!!.onBannerAddClick(view)
        }
    }

    init {
        button.setTag(null)
        image.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        // Forces a full first bind, so the listeners, text and image are all set on the first
        // pass.
        invalidateAll()
    }
}
