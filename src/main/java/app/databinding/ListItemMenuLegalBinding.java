/*
 * Declares the binding for the list_item_menu_legal row: it keeps a reference to the row's one
 * text view and inflates that layout through the data binding library with the default binding
 * component.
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
 * Base binding that holds a single text view.
 */
public abstract class ListItemMenuLegalBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView textView;

    public ListItemMenuLegalBinding(Object bindingComponent, View root, TextView textView) {
        // The 0 passed up is the number of observable local fields, so no field changes are
        // watched.
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    @NonNull
    public static ListItemMenuLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_menu_legal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
