/*
 * Holds the single title text view of list_header and inflates that layout through the default
 * binding component. The subclass only tracks a dirty flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Single-text binding with no variables and no observed fields.
 */
public abstract class ListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    public ListHeaderBinding(Object _bindingComponent, View _root, TextView titleText) {
        // Passes zero observable local fields, because nothing here is observed.
        super((_bindingComponent), _root, 0);

        this.titleText = titleText;
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
