/*
 * Abstract data-binding base for a menu banner row: a details button and an item image, with
 * bindable item-name, MenuItem and MenuItemCardViewHolder variables whose setters a concrete
 * binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.MenuItemCardViewHolder;
import com.alvolio.webservice.json.MenuItem;

public abstract class ListItemMenuBannerBinding extends ViewDataBinding {

    @Bindable
    public String menuItemName;
    @Bindable
    public MenuItemCardViewHolder menuCategory;
    @Bindable
    public MenuItem menuItem;

    @NonNull
    public final Button detailsButton;
    @NonNull
    public final ImageView menuItemImage;

    /**
     * Unlike the other bindings here, this constructor takes the binding component last. It still
     * passes the component first to the base constructor, with zero local observable fields.
     */
    public ListItemMenuBannerBinding(View rootView, Button detailsButton, ImageView menuItemImage, Object component) {
        super(component, rootView, 0);
        this.menuItemImage = menuItemImage;
        this.detailsButton = detailsButton;
    }

    public abstract void setItemName(@Nullable String itemName);
    public abstract void setMenuItem(@Nullable MenuItem menuItem);

    public abstract void setMenuCategory(@Nullable MenuItemCardViewHolder view);

    /**
     * Returns the menuItemName field, so it reflects setItemName only if the implementation writes
     * that field.
     */
    @Nullable
    public String getItemName() {
        return menuItemName;
    }

    @Nullable
    public MenuItemCardViewHolder getMenuCategory() {
        return menuCategory;
    }
}
