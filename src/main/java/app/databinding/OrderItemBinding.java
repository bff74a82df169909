/*
 * Abstract binding for one order item row: an image, a name, a price, and add and remove buttons
 * inside itemLayout, bound to an OrderItemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import upsell.OrderItemModel;

public abstract class OrderItemBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @NonNull
    public final Button removeButton;
    @NonNull
    public final Button addButton;
    @Bindable
    public OrderItemModel mOrderItem;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ConstraintLayout itemLayout;

    /**
     * Arguments are positional: removeButton comes before addButton, and nameText before
     * priceText. Swapping either same-typed pair compiles but binds the wrong view.
     */
    public OrderItemBinding(Object _bindingComponent, View _root, Button removeButton,
                            Button addButton, ImageView itemImage,
                            TextView nameText, TextView priceText, ConstraintLayout itemLayout) {
        // 0: the base class watches no observable fields here.
        super(_bindingComponent, _root, 0);
        this.removeButton = removeButton;
        this.addButton = addButton;
        this.itemImage = itemImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.itemLayout = itemLayout;
    }

    public abstract void setOrderItem(@Nullable OrderItemModel orderItem);

    @Nullable
    public OrderItemModel getOrderItem() {
        return mOrderItem;
    }
}
