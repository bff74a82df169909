/*
 * Binds one favourite-order row in a list. It stores the order, its position and a
 * FavoriteOrderListener, and it routes clicks on the add button and on the remove area to that
 * listener. mapBindings locates the views once and they are passed to the base class, while the
 * click listeners are attached only on a full-refresh pass. onClick reads the current fields at
 * click time, so the setters only record a dirty bit and send a property-change notice, with no
 * view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alvolio.R;
import com.alvolio.allevex.FavoriteOrder;

import app.allevex.FavoriteOrderListener;
import callback.ClickHandler;

public final class FavoriteOrderItemBindingImpl extends FavoriteOrderItemBindingBase implements ClickHandler.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit layout: 0x1 order, 0x2 position, 0x4 handler, 0x8 full refresh. The initial -1 keeps the
     * row pending until it is first bound.
     */
    public long mDirtyFlags = -1L;
    /**
     * Click wrapper with source id 2, attached to the add button.
     */
    @Nullable
    public final ClickHandler mCallback15;
    /**
     * Click wrapper with source id 1, attached to the remove layout.
     */
    @Nullable
    public final ClickHandler mCallback16;

    public FavoriteOrderItemBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
    }

    private FavoriteOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[8], (ImageView) bindings[2],
                (ConstraintLayout) bindings[14], (TextView) bindings[7], (ConstraintLayout) bindings[3],
                (TextView) bindings[10], (TextView) bindings[9], (Button) bindings[1], (ImageView) bindings[5]);
        // Clears the binding tags that mapBindings used to locate these views.
        addButton.setTag(null);
        removeLayout.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);

        // The ids passed here choose the branch in onClick: 1 means remove and 2 means add.
        mCallback16 = new ClickHandler(this, 1);
        mCallback15 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset under the lock, so a setter call made during this pass
            // sets bits for the next one.
            mDirtyFlags = 0;
        }

        // Only the full-refresh bit attaches listeners. A pass with only setter bits 0x1 to 0x4
        // skips this block, because the listeners never change.
        if ((dirtyFlags & 0x8L) != 0) {
            addButton.setOnClickListener(mCallback15);
            removeLayout.setOnClickListener(mCallback16);
        }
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so a caller can tell the variable does not belong to this
        // layout. For example, id 36 with Integer 3 goes to setPosition.
        if (23 == variableId) {
            setFavoriteOrder((FavoriteOrder) variable);
        } else if (36 == variableId) {
            setPosition((Integer) variable);
        } else if (2 == variableId) {
            setHandler((FavoriteOrderListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHandler(@Nullable FavoriteOrderListener handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 2 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void setFavoriteOrder(@Nullable FavoriteOrder favoriteOrder) {
        this.mFavoriteOrder = favoriteOrder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 2: {
                // The fields are copied into locals so that one click uses a single consistent
                // order, position and handler.
                FavoriteOrder favoriteOrder = mFavoriteOrder;
                Integer position = mPosition;
                FavoriteOrderListener handler = this.handler;

                boolean handlerNotNull = (handler != null);
                // With no handler set the click is ignored. A null order or position is passed
                // through unchanged.
                if (handlerNotNull) {
                    handler.onAddClick(favoriteOrder, position);
                }
                break;
            }
            // Source id 1 comes from mCallback16 on removeLayout, and this branch passes no
            // position.
            case 1: {
                FavoriteOrder favoriteOrder = mFavoriteOrder;
                FavoriteOrderListener handler = this.handler;

                boolean handlerNotNull = (handler != null);
                if (handlerNotNull) {
                    handler.onRemoveClick(favoriteOrder);
                }
                break;
            }
            default:
                break;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favorite_order_item_parent_layout, 3);
        sViewsWithIds.put(R.id.favorite_order_item_layout, 4);
        sViewsWithIds.put(R.id.menu_item_image, 5);
        sViewsWithIds.put(R.id.favorite_item_name_date_layout, 6);
        sViewsWithIds.put(R.id.favorite_order_item_name, 7);
        sViewsWithIds.put(R.id.favorite_order_all_items_name, 8);
        sViewsWithIds.put(R.id.favorite_order_last_ordered_date, 9);
        sViewsWithIds.put(R.id.favorite_order_item_price, 10);
        sViewsWithIds.put(R.id.menu_item_increase_click_area, 11);
        sViewsWithIds.put(R.id.menu_button_layout, 12);
        sViewsWithIds.put(R.id.right_guideline, 13);
        sViewsWithIds.put(R.id.favorite_order_item_buttons_layout, 14);
        sViewsWithIds.put(R.id.edit_name_button, 15);
        sViewsWithIds.put(R.id.view_divider, 16);
    }
}
