/*
 * Declares the views of the list_daily_store_hours layout, a container and two text views, and
 * inflates that layout through the default binding component. ListDailyStoreHoursBindingImpl maps
 * the views and keeps the binding state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for two stacked labels with no bindable variables.
 */
public abstract class ListDailyStoreHoursBinding extends ViewDataBinding {
    public static final int EMPTY_FLAGS = 0;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The first TextView becomes the title and the second the subtitle.
     */
    public ListDailyStoreHoursBinding(View view, LinearLayout linearLayout, TextView textView, TextView textView2, Object bindingComponent) {
        // Zero observable local fields are registered, so the subclass never has a field change to
        // handle.
        super(bindingComponent, view, 0);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.container = linearLayout;
    }

    @NonNull
    public static ListDailyStoreHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. Root may be null only when
        // attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_daily_store_hours, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
