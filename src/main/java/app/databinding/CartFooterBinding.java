/*
 * Binds a footer row. A FooterItem supplies the description and dollar text for two TextViews, and
 * a float progress value sets the text size of both views. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes the flags, resets them to
 * zero under the lock, and refreshes only the views whose bits were set. Bit 0x1 is progress, 0x2
 * is the footer item and 0x4 is a full rebind from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvolio.R;
import com.alvolio.util.BindingAdapters;
import com.alvolio.webservice.json.FooterItem;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public final class CartFooterBinding extends FooterBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
     * with the full-rebind bit 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cart_footer_layout, 3);
        sViewsWithIds.put(R.id.tipSegmentedControl, 4);
    }

    public CartFooterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills five slots: the LinearLayout at 0, the two text views at 1 and 2, and
        // the layout and segmented control found through sViewsWithIds at 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CartFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (SegmentedControl) bindings[4]);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills in both the texts and the text
        // sizes.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 is progress and id 25 is the footer item; any other id returns false to show this
        // binding did not take it.
        if (24 == variableId) {
            setProgress((Float) variable);
        }
        else if (25 == variableId) {
            setFooterItem((FooterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setFooterItem(@Nullable FooterItem footerItem) {
        this.footerItem = footerItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setter that runs during
            // the view updates sets a fresh bit and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float progress = this.progress;
        FooterItem footerItem = this.footerItem;

        String footerItemDescription = null;
        String footerItemDollarText = null;

        // 0x6 covers a new footer item or a full rebind; with a null item, both texts are set to
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (footerItem != null) {
                    // read footerItem.getDollarText()
                    footerItemDollarText = footerItem.getDollarText();
                    // read footerItem.getDescription()
                    footerItemDescription = footerItem.getDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, footerItemDescription);
            TextViewBindingAdapter.setText(this.secondText, footerItemDollarText);
            BindingAdapters.setVisibilityFromString(this.secondText, footerItemDollarText);
        }
        // 0x5 covers progress or a full rebind. Example: after only setProgress(14f), dirtyFlags
        // is 0x1, so the text branch is skipped and both views get size 14 with their text
        // unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setTextSize(this.firstText, progress);
            TextViewBindingAdapter.setTextSize(this.secondText, progress);
        }
    }
}
