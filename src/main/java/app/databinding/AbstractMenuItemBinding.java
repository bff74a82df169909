/*
 * Abstract data-binding base for the menu item row layout. It holds the row's views and four
 * bindable variables. Their setters are abstract, and the getters return the stored fields. The
 * static inflate builds the concrete binding for list_item_order. Below those are alias members
 * that the row holder calls. They forward to the variable setters, return the price view, or look
 * up views by id on each call.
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
import app.menu.MenuItemRowViewHolder;
import com.alvolio.R;
import com.alvolio.webservice.json.MenuItem;
import com.google.android.material.button.MaterialButton;

/**
 * Base of MenuItemBinding: the views and variables of its layout (list_item_order).
 */
public abstract class AbstractMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView customizedIndicator;

    @NonNull
    public final MaterialButton detailsButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView menuItemImage;

    @NonNull
    public final Button menuItemIncreaseButton;

    @NonNull
    public final View increaseOverlay;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView availableIcon;

    @NonNull
    public final ConstraintLayout menuItemContainer;

    @Bindable
    public MenuItem menuItem;

    @Bindable
    public MenuItemRowViewHolder viewModel;

    @Bindable
    public boolean customized;

    @Bindable
    public boolean available;

    public AbstractMenuItemBinding(Object _bindingComponent, View _root, TextView customizedIndicator, MaterialButton detailsButton, TextView descriptionText, ImageView menuItemImage, Button menuItemIncreaseButton, View increaseOverlay, TextView nameText, TextView priceText, ImageView availableIcon, ConstraintLayout menuItemContainer) {
        // The 0 means this base registers no observable local fields.
        super(_bindingComponent, _root, 0);
        this.customizedIndicator = customizedIndicator;
        this.detailsButton = detailsButton;
        this.descriptionText = descriptionText;
        this.menuItemImage = menuItemImage;
        this.menuItemIncreaseButton = menuItemIncreaseButton;
        this.increaseOverlay = increaseOverlay;
        this.nameText = nameText;
        this.priceText = priceText;
        this.availableIcon = availableIcon;
        this.menuItemContainer = menuItemContainer;
    }

    /**
     * This is left to the concrete binding, which also schedules the rebind. getMenuItem returns
     * null until an item is set.
     */
    public abstract void setMenuItem(@Nullable MenuItem menuItem);

    @Nullable
    public MenuItem getMenuItem() {
        return menuItem;
    }

    public abstract void setViewModel(@Nullable MenuItemRowViewHolder viewModel);

    @Nullable
    public MenuItemRowViewHolder getViewModel() {
        return viewModel;
    }

    public abstract void setCustomized(boolean customized);

    /**
     * This returns false until setCustomized runs, because boolean fields start as false.
     */
    public boolean getCustomized() {
        return customized;
    }

    public abstract void setAvailable(boolean available);

    public boolean getAvailable() {
        return available;
    }

    @NonNull
    public static AbstractMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default binding component is used, so any custom binding adapters apply to the
        // inflated row.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // The row holder's names for the holder and item variables, its price and accessibility views,
    // and the nutrition text and sodium warning it shows or hides.
    public void setViewHolder(@Nullable MenuItemRowViewHolder viewHolder) {
        // This is an alias only. All work happens in the abstract setViewModel.
        setViewModel(viewHolder);
    }

    public void setItem(@Nullable MenuItem item) {
        setMenuItem(item);
    }

    @NonNull
    public TextView getMenuItemPrice() {
        return priceText;
    }

    public View getMenuItemLayout() {
        // The lookup runs on every call, with no caching. It returns null if the inflated layout
        // has no view with this id.
        return getRoot().findViewById(R.id.menu_item_layout);
    }

    public TextView getMenuItemDescription() {
        return getRoot().findViewById(R.id.menu_item_description);
    }

    public ImageView getMenuItemSodiumWarning() {
        return getRoot().findViewById(R.id.menu_item_sodium_warning);
    }

    public void setShowNutrition(boolean showNutrition) {
        // GONE also frees the description's space in the layout. If the id is absent, the null
        // lookup result makes this call throw a NullPointerException.
        getMenuItemDescription().setVisibility(showNutrition ? View.VISIBLE : View.GONE);
    }

    public void setShowSodiumWarning(boolean showSodiumWarning) {
        // The sodium warning is looked up again on each call and hidden with GONE, in the same way
        // as the description.
        getMenuItemSodiumWarning().setVisibility(showSodiumWarning ? View.VISIBLE : View.GONE);
    }
}
