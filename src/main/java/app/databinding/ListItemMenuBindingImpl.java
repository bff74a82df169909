/*
 * Binds one menu row: the item's name, comment and price go into three text views, and the comment
 * view's visibility is set from the comment. Setting the item marks bit 0x1 and schedules a
 * rebind. executeBindings reads the item once and writes all three views whenever that bit or the
 * full-rebind bit 0x2 is set. A null item leaves the name and comment text null.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ListItemMenuBindingImpl extends ListItemMenuBinding {

    public long dirtyFlags = -1;

    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView commentView;
    @NonNull
    public final TextView priceView;

    public ListItemMenuBindingImpl(@androidx.annotation.NonNull android.view.View root,
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots hold the root followed by the three text views, all found by tag because no
        // id map is passed.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        super(bindingComponent, root,
                (android.widget.LinearLayout) bindings[0]);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.commentView = (android.widget.TextView) bindings[2];
        this.commentView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[3];
        this.priceView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views are written even before an item is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 41 is the id this binding uses for the item variable; other ids change nothing and
        // return false.
        if (41 == variableId) {
            setItem((com.alvolio.webservice.json.MenuItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@androidx.annotation.Nullable com.alvolio.webservice.json.MenuItem Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, then binds from the copy outside it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemComment = null;
        java.lang.String itemItemName = null;
        // item.getPrice() as money
        org.joda.money.Money priceViewDoubleText = null;
        // formatted price, only set for a positive amount
        java.lang.String priceViewDoubleTextDoublePriceJavaLangString = null;
        // item
        com.alvolio.webservice.json.MenuItem item = this.mItem;
        // item.getPrice()
        java.lang.Double itemPrice = null;

        // 0x3 covers both flags, so either a new item or a full rebind reads the item.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((item) != (null)) {
                // read item.getPrice()
                itemPrice = item.getPrice();
                // read item.getComment()
                itemComment = item.getComment();
                // read item.getItemName()
                itemItemName = item.getItemName();
            }
            // A null price, or a missing item, is unboxed to 0 before the conversion.
            priceViewDoubleText = com.alvolio.util.CurrencyUtil.INSTANCE.toMoney(androidx.databinding.ViewDataBinding.safeUnbox(itemPrice));
            // Only a positive amount is formatted. For example, an item with no price becomes 0,
            // which is not positive, so the price text stays null and the price view is cleared.
            if (priceViewDoubleText.isPositive()) {
                priceViewDoubleTextDoublePriceJavaLangString = com.alvolio.util.CurrencyUtil.INSTANCE.formatMoney(priceViewDoubleText);
            }
        }
        // The same mask is tested again, so all views are written together from the values read
        // above.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentView, itemComment);
            // Visibility comes from the same comment string written just above, so the text and
            // its visibility stay in step.
            com.alvolio.util.BindingAdapters.setVisibilityFromString(this.commentView, itemComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceViewDoubleTextDoublePriceJavaLangString);
        }
    }
    // dirty flag
        /* flag mapping
            flag 0 (0x1L): item
            flag 1 (0x2L): null
        flag mapping end*/
        //end
}
