/*
 * Declares the abstract binding for the prize error dialog layout. It holds the two buttons, the
 * image and the title, plus a bindable DialogViewModel whose setter a concrete subclass
 * implements. inflate builds it from dialog_prize_error with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.galbemex.DialogViewModel;

public abstract class ItemCardBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView itemImage;
    @Bindable
    public DialogViewModel mItemModel;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView titleText;

    public abstract void setItemModel(@Nullable DialogViewModel dialogViewModel);

    public ItemCardBinding(Object bindingComponent, View root, Button actionButton, TextView titleText, ImageView itemImage, Button secondaryButton) {
        // Zero: this layout reserves no local observable field slots.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.itemImage = itemImage;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent, if any, only supplies layout parameters, and the
        // caller adds the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_prize_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false returns a detached view for the caller to place.
        return inflate(inflater, null, false);
    }

    @Nullable
    public DialogViewModel getItemModel() {
        return mItemModel;
    }

    // The names the prize error dialog binds its view model and reads its image under.
    @Nullable
    public DialogViewModel getViewModel() { return mItemModel; }

    /**
     * Delegates to the abstract setter, so whatever the subclass's setItemModel does also applies
     * here.
     */
    public void setViewModel(@Nullable DialogViewModel viewModel) { setItemModel(viewModel); }

    public ImageView getPrizeErrorImageView() { return itemImage; }
}
