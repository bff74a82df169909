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
import androidx.recyclerview.widget.RecyclerView;
import com.alvolio.R;
import com.alvolio.custom.CurrentToppingsDialogFragment;
import com.google.android.material.button.MaterialButton;

/**
 * Base of CurrentToppingsDialogBinding: the views and variables of its layout (dialog_current_toppings).
 */
public abstract class CurrentToppingsDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final RecyclerView toppings;

    /** The dialog's names: the limit message that blinks (title) and the toppings list. */
    @NonNull
    public final TextView customDialogMax;

    @NonNull
    public final RecyclerView toppingsList;

    @Bindable
    public CurrentToppingsDialogFragment currentToppings;

    @Bindable
    public String title_;

    @Bindable
    public String subtitle;

    public CurrentToppingsDialogBaseBinding(Object _bindingComponent, View _root, TextView title, MaterialButton confirmButton, TextView titleView, TextView priceView, RecyclerView toppings) {
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
        this.priceView = priceView;
        this.toppings = toppings;
        this.customDialogMax = title;
        this.toppingsList = toppings;
    }

    public abstract void setCurrentToppings(@Nullable CurrentToppingsDialogFragment currentToppings);

    @Nullable
    public CurrentToppingsDialogFragment getCurrentToppings() {
        return currentToppings;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title_;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public static CurrentToppingsDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrentToppingsDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_current_toppings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
