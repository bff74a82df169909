/*
 * Wraps the country list of the dialog_country_select layout. DialogCountrySelectBindingImpl finds
 * the list view by id and passes it here, and either inflate overload returns the binding built
 * for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the country RecyclerView; the 0 passed to the base constructor means no observable fields
 * are watched.
 */
public abstract class DialogCountrySelectBinding extends ViewDataBinding {

    /**
     * This is the only view exposed; the root is reached through getRoot.
     */
    @NonNull
    public final RecyclerView countryList;


    public DialogCountrySelectBinding(Object bindingComponent, View root, RecyclerView countryList) {
        super(bindingComponent, root, 0);

        this.countryList = countryList;
    }

    public static final int defaultFlags = 0;

    @NonNull
    public static DialogCountrySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_country_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the view gets no parent layout parameters and is not
     * attached; the caller adds it.
     */
    @NonNull
    public static DialogCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
