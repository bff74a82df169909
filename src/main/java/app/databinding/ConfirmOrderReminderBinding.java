/*
 * Abstract binding for the pickup reminder dialog, holding the confirm button, the reminder text
 * and the bound ConfirmOrderViewModel. inflate builds it from dialog_pickup_reminder with the
 * default binding component. The getViewModel and setViewModel pair lets it be bound under that
 * name too.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.confirmorder.ConfirmOrderViewModel;

public abstract class ConfirmOrderReminderBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @Bindable
    public ConfirmOrderViewModel mConfirmOrder;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView reminderText;

    public ConfirmOrderReminderBinding(Object _bindingComponent, View _root, Button confirmButton, TextView reminderText) {
        // 0: the base class watches no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.reminderText = reminderText;
    }

    public abstract void setConfirmOrder(@Nullable ConfirmOrderViewModel confirmOrder);

    @NonNull
    public static ConfirmOrderReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pickup_reminder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmOrderReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container, and it is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @Nullable
    public ConfirmOrderViewModel getConfirmOrder() {
        return mConfirmOrder;
    }

    // The name the pickup reminder dialog binds its view model under.
    @Nullable
    public ConfirmOrderViewModel getViewModel() { return mConfirmOrder; }

    /**
     * Goes through setConfirmOrder rather than the field, so the subclass's rebind steps still
     * run.
     */
    public void setViewModel(@Nullable ConfirmOrderViewModel viewModel) { setConfirmOrder(viewModel); }
}
