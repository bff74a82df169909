/*
 * Holds a button and an image view for a list row. A title, a subtitle and a menu item view holder
 * are bindable values whose setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.menu.MenuItemViewHolder;

public abstract class ButtonImageBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView image;

    @Nullable
    @Bindable
    public MenuItemViewHolder model;

    @Nullable
    @Bindable
    public String subtitle;

    @Nullable
    @Bindable
    public String title;

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);

    public abstract void setModel(@Nullable MenuItemViewHolder menuItemViewHolder);

    public ButtonImageBinding(View view, Button button2, ImageView imageView, Object bindingComponent) {
        // DEFAULT_FLAG, which is 0, is passed as the base's count of observed local fields.
        super(bindingComponent, view, DEFAULT_FLAG);
        this.button = button2;
        this.image = imageView;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public MenuItemViewHolder getModel() {
        return model;
    }

    /** The banner row's names for its image and its add button. */
    @NonNull
    public ImageView getListItemBannerImage() {
        return image;
    }

    /**
     * Returns the same Button as the button field. Both banner accessors return the views given to
     * the constructor.
     */
    @NonNull
    public Button getListItemBannerAddItem() {
        return button;
    }
}
