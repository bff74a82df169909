/*
 * Abstract binding for a custom-topping layout made of a title TextView and a RecyclerView. It
 * exposes two bindable variables, the topping and the selected item. The concrete subclass
 * implements the setters, and the getters here return whatever was last stored in the fields, or
 * null if nothing was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolio.custom.CustomTopping;

import custom.menu.ItemViewModel;

public abstract class CustomToppingBinding extends ViewDataBinding {

    @Bindable
    public CustomTopping mCustomTopping;
    @Bindable
    public ItemViewModel mSelectedItem;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;

    public CustomToppingBinding(Object _bindingComponent, View _root, TextView titleText, RecyclerView recyclerView) {
        // Reserves zero observable local fields, because the two variables are plain fields that
        // the subclass updates.
        super((_bindingComponent), _root, 0);

        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public abstract void setCustomTopping(
            @Nullable CustomTopping customTopping);

    public abstract void setSelectedItem(
            @Nullable ItemViewModel selectedItem);

    @Nullable
    public CustomTopping getCustomTopping() {
        return mCustomTopping;
    }

    @Nullable
    public ItemViewModel getSelectedItem() {
        return mSelectedItem;
    }
}
