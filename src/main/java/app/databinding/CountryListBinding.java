package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the country RecyclerView; the 0 passed to the base constructor means no observable fields
 * are watched.
 */
public abstract class CountryListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView countryList;


    public CountryListBinding(Object bindingComponent, View root, RecyclerView countryList) {
        super(bindingComponent, root, 0);

        this.countryList = countryList;
    }

    public static final int defaultFlags = 0;

}
