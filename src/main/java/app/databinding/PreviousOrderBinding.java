/*
 * Declares the holder for a previous order row with four text views and an icon. It also holds two
 * variables, a PreviousOrderItem and a CartViewModel, each set by the concrete subclass; no
 * binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.reorder.CartViewModel;

import com.alvolio.webservice.json.PreviousOrderItem;

public abstract class PreviousOrderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView itemsText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView iconView;

    @Bindable
    public PreviousOrderItem mOrderItem;

    @Bindable
    public CartViewModel mViewModel;

    /**
     * Views arrive in the order date, price, items, status, icon; the four text arguments share a
     * type, so swapped arguments would still compile.
     */
    public PreviousOrderBinding(Object bindingComponent, View root, TextView dateText, TextView priceText, TextView itemsText, TextView statusText, ImageView iconView) {
        super(bindingComponent, root, 0);
        this.dateText = dateText;
        this.priceText = priceText;
        this.itemsText = itemsText;
        this.statusText = statusText;
        this.iconView = iconView;
    }

    public abstract void setOrderItem(@Nullable PreviousOrderItem orderItem);

    /**
     * The cart model is set and read as setItemViewModel and getItemViewModel but stored in
     * mViewModel.
     */
    public abstract void setItemViewModel(@Nullable CartViewModel viewModel);

    @Nullable
    public PreviousOrderItem getOrderItem() {
        return mOrderItem;
    }

    @Nullable
    public CartViewModel getItemViewModel() {
        return mViewModel;
    }
}
