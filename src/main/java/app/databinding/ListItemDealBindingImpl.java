/*
 * Fills a deal card from one DealsPage. mapBindings collects ten tagged slots, and nine of them go
 * to the parent constructor. setDeal, reached directly or through setVariable with BR.item, stores
 * the deal, sets bit 1 and requests a rebind. executeBindings copies the title, offer-end and
 * legal text when bit 1 or the invalidate-all bit 2 is set. The image, read-more text, chevron and
 * promo button are held but never written here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.alvolio.R;

import app.deals.DealsPage;

/**
 * Binding of list_item_deal: shows the deal's title, offer end and legal text.
 */
public class ListItemDealBindingImpl extends ListItemDealBinding {
    /**
     * Starting at -1 marks everything pending before the first bind. invalidateAll then replaces
     * the value with 2.
     */
    private long mDirtyFlags = -1;

    public ListItemDealBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private ListItemDealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 of the ten mapped slots is filled but not handed on.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (MaterialButton) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ListItemDealBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding that the mapper registers for list_item_deal, typed
        // here as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_deal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, and it falls inside the mask 3 that executeBindings tests.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.item is the only accepted id, and any other id returns false. A value that is not a
        // DealsPage fails the cast.
        if (variableId == com.alvolio.BR.item) {
            setDeal((DealsPage) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDeal(@Nullable DealsPage deal) {
        this.mDeal = deal;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers of BR.item are notified before the scheduled rebind runs.
        notifyPropertyChanged(com.alvolio.BR.item);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setDeal during this pass sets a fresh bit
        // and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealsPage deal = mDeal;
        // Mask 3 covers bit 1 (setDeal) and bit 2 (invalidateAll). For example, after only setDeal
        // the flags are 1, 1 & 3 = 1, and all three texts are rewritten.
        if ((dirtyFlags & 3L) != 0) {
            // With a null deal each setter receives null, which clears the text.
            TextViewBindingAdapter.setText(titleText, deal != null ? deal.getTitle() : null);
            TextViewBindingAdapter.setText(offerEndsText, deal != null ? deal.getOfferEnds() : null);
            TextViewBindingAdapter.setText(legal, deal != null ? deal.getLegal() : null);
        }
    }
}
