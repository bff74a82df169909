/*
 * Holds the views of a favourite-order list row and its three bindable inputs (handler, position
 * and order), and leaves their setters to a subclass. inflate builds the row from
 * list_item_favorite_order with the default binding component, and the constructor stores the
 * views that mapping hands it. The adapter-facing accessors at the end are aliases over the same
 * fields and setter, so either name reaches the same state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.allevex.FavoriteOrderListener;
import com.alvolio.R;
import com.alvolio.allevex.FavoriteOrder;

/**
 * Base of FavoriteOrderItemBindingImpl: the views and variables of its layout (list_item_favorite_order).
 */
public abstract class FavoriteOrderItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView favoriteOrderAllItemsName;

    @NonNull
    public final ImageView addButton;

    @NonNull
    public final ConstraintLayout favoriteOrderItemButtonsLayout;

    @NonNull
    public final TextView favoriteOrderItemName;

    @NonNull
    public final ConstraintLayout favoriteOrderItemParentLayout;

    @NonNull
    public final TextView favoriteOrderItemPrice;

    @NonNull
    public final TextView favoriteOrderLastOrderedDate;

    @NonNull
    public final Button removeLayout;

    @NonNull
    public final ImageView menuItemImage;

    @Bindable
    public FavoriteOrderListener handler;

    @Bindable
    public Integer mPosition;

    @Bindable
    public FavoriteOrder mFavoriteOrder;

    /**
     * Takes the views in the same order as the fields above and stores each one unchanged. The 0
     * passed to super reserves no local field slots for observation.
     */
    public FavoriteOrderItemBindingBase(Object _bindingComponent, View _root, TextView favoriteOrderAllItemsName, ImageView addButton, ConstraintLayout favoriteOrderItemButtonsLayout, TextView favoriteOrderItemName, ConstraintLayout favoriteOrderItemParentLayout, TextView favoriteOrderItemPrice, TextView favoriteOrderLastOrderedDate, Button removeLayout, ImageView menuItemImage) {
        super(_bindingComponent, _root, 0);
        this.favoriteOrderAllItemsName = favoriteOrderAllItemsName;
        this.addButton = addButton;
        this.favoriteOrderItemButtonsLayout = favoriteOrderItemButtonsLayout;
        this.favoriteOrderItemName = favoriteOrderItemName;
        this.favoriteOrderItemParentLayout = favoriteOrderItemParentLayout;
        this.favoriteOrderItemPrice = favoriteOrderItemPrice;
        this.favoriteOrderLastOrderedDate = favoriteOrderLastOrderedDate;
        this.removeLayout = removeLayout;
        this.menuItemImage = menuItemImage;
    }

    /**
     * Abstract, so the subclass decides how a new handler is stored and when the row rebinds.
     */
    public abstract void setHandler(@Nullable FavoriteOrderListener handler);

    @Nullable
    public FavoriteOrderListener getHandler() {
        return handler;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setFavoriteOrder(@Nullable FavoriteOrder favoriteOrder);

    @Nullable
    public FavoriteOrder getFavoriteOrder() {
        return mFavoriteOrder;
    }

    /**
     * inflateInternal is generic, so the binding it creates for this layout is returned as this
     * base type. root and attachToRoot are passed straight through.
     */
    @NonNull
    public static FavoriteOrderItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_favorite_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // The names the favourites list adapter reads these views and the handler under.
    public FavoriteOrderListener getListener() { return handler; }

    /**
     * Calls setHandler rather than writing handler, so the subclass's setter logic runs for this
     * alias too. getListener reads that same field.
     */
    public void setListener(@Nullable FavoriteOrderListener listener) { setHandler(listener); }

    /**
     * Returns the parent layout, not favoriteOrderItemButtonsLayout.
     */
    public ConstraintLayout getItemLayout() { return favoriteOrderItemParentLayout; }

    /**
     * Returns the all-items line. The single item name comes from getNameText.
     */
    public TextView getItemsText() { return favoriteOrderAllItemsName; }

    public TextView getLastOrderedText() { return favoriteOrderLastOrderedDate; }

    public TextView getPriceText() { return favoriteOrderItemPrice; }

    public TextView getNameText() { return favoriteOrderItemName; }
}
