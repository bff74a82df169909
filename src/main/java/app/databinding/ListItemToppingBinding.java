/*
 * Declares the topping row binding: six views of list_item_topping, each also reachable under
 * alias field names, plus two bindable variables, the topping and the holder that receives clicks.
 * bind and setHolder forward to the abstract setTopping and setActions, so holder code and data
 * binding code change the same fields. getHolder and getActions both return the actions value.
 * inflate builds the layout with the default binding component.
 */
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
 * Base of ListItemToppingBindingImpl: the views and variables of its layout (list_item_topping).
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

    /**
     * The same views under the names the topping row holder and adapter use: the row, the name,
     * the whole/left/right buttons, and the delete button (remove); clear is the name label.
     */
    @NonNull
    public final LinearLayout toppingLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView clearView;
    @NonNull
    public final ImageView wholeView;
    @NonNull
    public final ImageView leftView;
    @NonNull
    public final ImageView rightView;
    @NonNull
    public final ImageView removeView;
    @NonNull
    public final ImageView removeButton;

    @Bindable
    public CustomTopping topping;

    @Bindable
    public ToppingViewHolder actions;

    /**
     * The subclass decides which mapped slot lands in each parameter. Every alias field is
     * assigned from the same argument as its primary field, so both names always refer to one view
     * instance.
     */
    public ListItemToppingBinding(Object _bindingComponent, View _root, LinearLayout container, ImageView deleteIcon, ImageView leftIcon, TextView toppingName, ImageView rightIcon, ImageView wholeIcon) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.deleteIcon = deleteIcon;
        this.leftIcon = leftIcon;
        this.toppingName = toppingName;
        this.rightIcon = rightIcon;
        this.wholeIcon = wholeIcon;
        this.toppingLayout = container;
        this.nameView = toppingName;
        this.clearView = toppingName;
        this.wholeView = wholeIcon;
        this.leftView = leftIcon;
        this.rightView = rightIcon;
        this.removeView = deleteIcon;
        this.removeButton = deleteIcon;
    }

    /** Binds the row to its topping (the holder's call). */
    public void bind(@Nullable CustomTopping topping) {
        // This goes through the abstract setter rather than the field, so the subclass can mark
        // the row dirty and schedule a rebind.
        setTopping(topping);
    }

    /** The row's handlers, as the holder sets them: the actions variable. */
    public void setHolder(@Nullable ToppingViewHolder holder) {
        setActions(holder);
    }

    @Nullable
    public ToppingViewHolder getHolder() {
        return actions;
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
        // DataBindingUtil's default component is handed to the binding that the library creates
        // for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_topping, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
