package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;
import com.alvolio.custom.CustomTopping;
import custom.menu.ToppingViewHolder;

/**
 * Base of ToppingItemBinding: the views and variables of its layout (list_item_topping).
 */
public abstract class ListItemToppingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView toppingName;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView wholeIcon;

    @Bindable
    public CustomTopping topping;

    @Bindable
    public ToppingViewHolder actions;

    public ListItemToppingBinding(Object _bindingComponent, View _root, LinearLayout container, ImageView deleteIcon, ImageView leftIcon, TextView toppingName, ImageView rightIcon, ImageView wholeIcon) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.deleteIcon = deleteIcon;
        this.leftIcon = leftIcon;
        this.toppingName = toppingName;
        this.rightIcon = rightIcon;
        this.wholeIcon = wholeIcon;
    }

    public abstract void setTopping(@Nullable CustomTopping topping);

    @Nullable
    public CustomTopping getTopping() {
        return topping;
    }

    public abstract void setActions(@Nullable ToppingViewHolder actions);

    @Nullable
    public ToppingViewHolder getActions() {
        return actions;
    }

    @NonNull
    public static ListItemToppingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_topping, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
