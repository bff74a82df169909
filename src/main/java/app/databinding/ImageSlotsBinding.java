/*
 * Holds a root constraint layout and left and right image views for a layout bound to a store
 * selection view model, whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import draritia.StoreSelectionViewModel;

public abstract class ImageSlotsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    @Bindable
    public StoreSelectionViewModel item;

    public abstract void setItem(@Nullable StoreSelectionViewModel storeSelectionViewModel);

    /**
     * The first ImageView argument becomes leftImage and the second becomes rightImage.
     * DEFAULT_FLAG, which is 0, is the base's observed field count.
     */
    public ImageSlotsBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2) {
        super(bindingComponent, view, DEFAULT_FLAG);
        this.rootLayout = constraintLayout;
        this.leftImage = imageView;
        this.rightImage = imageView2;
    }

    @Nullable
    public StoreSelectionViewModel getItem() {
        return item;
    }
}
