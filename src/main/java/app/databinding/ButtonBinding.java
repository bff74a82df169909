/*
 * Declares the holder for a layout with one MaterialButton bound to a PaymentTokenViewModel. The
 * concrete subclass implements setViewModel and stores the model in mViewModel, which getViewModel
 * returns; no binding logic lives here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.creditcard.PaymentTokenViewModel;

public abstract class ButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @Bindable
    public PaymentTokenViewModel mViewModel;

    public ButtonBinding(Object bindingComponent, View root, MaterialButton button) {
        // 0 is the number of observable fields this binding tracks.
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public abstract void setViewModel(@Nullable PaymentTokenViewModel viewModel);

    @Nullable
    public PaymentTokenViewModel getViewModel() {
        return mViewModel;
    }
}
