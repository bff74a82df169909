/*
 * Declares the ordered menu item row binding: six text views, covering quantity, item name, item
 * description, comment, price and a separate description line, plus two bindable variables.
 * Callers change the variables through the abstract setters, and implementations store the value
 * and request a rebind. The getters just return the stored fields. inflate builds
 * list_item_menuorder with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;
import com.alvolio.webservice.json.MenuItemOrdered;

/**
 * Base of ListItemMenuOrderBindingImpl: the views and variables of its layout (list_item_menuorder).
 */
public abstract class ListItemMenuOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView itemDescriptionText;

    @NonNull
    public final TextView itemNameText;

    @NonNull
    public final TextView priceText;

    /**
     * Both variables may be null, and they are read only when bindings execute, not when set.
     */
    @Bindable
    public String mDescription;

    @Bindable
    public MenuItemOrdered mMenuItem;

    /**
     * Subclasses fill these parameters from different slots of their mapped bindings array. The
     * parameter order, not the slot number, decides which view each field names.
     */
    public ListItemMenuOrderBinding(Object _bindingComponent, View _root, TextView quantityText, TextView descriptionText, TextView commentText, TextView itemDescriptionText, TextView itemNameText, TextView priceText) {
        super(_bindingComponent, _root, 0);
        this.quantityText = quantityText;
        this.descriptionText = descriptionText;
        this.commentText = commentText;
        this.itemDescriptionText = itemDescriptionText;
        this.itemNameText = itemNameText;
        this.priceText = priceText;
    }

    public abstract void setDescription(@Nullable String description);

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    public abstract void setMenuItem(@Nullable MenuItemOrdered menuItem);

    @Nullable
    public MenuItemOrdered getMenuItem() {
        return mMenuItem;
    }

    @NonNull
    public static ListItemMenuOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_menuorder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
