/*
 * Declares five navigation labels and a bindable MainViewModel for a main menu layout, while a
 * subclass supplies setMainViewModel and the binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.main.MainViewModel;

public abstract class MainBinding extends ViewDataBinding {

    @Bindable
    public MainViewModel mainViewModel;
    @NonNull
    public final TextView ordersLabel;
    @NonNull
    public final TextView accountLabel;
    @NonNull
    public final TextView helpLabel;
    @NonNull
    public final TextView logoutLabel;
    @NonNull
    public final TextView homeLabel;

    /**
     * All five labels are TextView and passed by position, in an order that differs from the field
     * declarations, so swapping two arguments compiles but binds the wrong views.
     */
    public MainBinding(Object component, View rootView, TextView homeLabel, TextView ordersLabel,
                          TextView accountLabel, TextView helpLabel, TextView logoutLabel) {
        super(component, rootView, 0);
        this.homeLabel = homeLabel;
        this.ordersLabel = ordersLabel;
        this.accountLabel = accountLabel;
        this.helpLabel = helpLabel;
        this.logoutLabel = logoutLabel;
    }

    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    @Nullable
    public MainViewModel getMainViewModel() {
        // Returns the last stored view model, or null until a subclass assigns it.
        return mainViewModel;
    }
}
