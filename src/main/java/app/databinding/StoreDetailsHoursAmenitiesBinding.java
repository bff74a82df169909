/*
 * Declares the nine views of the store_details_hours_amenities layout and the
 * StoreDetailsViewModel they show, plus inflation helpers. StoreDetailsHoursAmenitiesBindingImpl
 * extends it. Its mapBindings array fills these fields through the constructor. Its setViewModel
 * stores mViewModel, marks the binding dirty and requests a rebind. Its executeBindings then reads
 * the store from the model to set each view's visibility, text and enabled state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.alvolio.R;
import storedetails.StoreDetailsViewModel;

/**
 * Base of StoreDetailsHoursAmenitiesBindingImpl: the views and variables of its layout (store_details_hours_amenities).
 */
public abstract class StoreDetailsHoursAmenitiesBinding extends ViewDataBinding {
    @NonNull
    public final Flow amenitiesFlow;

    @NonNull
    public final TextView hoursLabel;

    @NonNull
    public final RecyclerView hoursList;

    @NonNull
    public final TextView deliveryIcon;

    @NonNull
    public final TextView dineInIcon;

    @NonNull
    public final TextView driveThruIcon;

    @NonNull
    public final TextView expressIcon;

    /**
     * With a view model set, the Impl shows the store's number here. The button is VISIBLE only
     * when the store has a number that phoneNumberUtilWrapper accepts; otherwise it is INVISIBLE,
     * which keeps its space in the layout. It is enabled only when that check passes.
     */
    @NonNull
    public final TextView phoneButton;

    @NonNull
    public final TextView portalIcon;

    @Bindable
    public StoreDetailsViewModel mViewModel;

    public StoreDetailsHoursAmenitiesBinding(Object _bindingComponent, View _root, Flow amenitiesFlow, TextView hoursLabel, RecyclerView hoursList, TextView deliveryIcon, TextView dineInIcon, TextView driveThruIcon, TextView expressIcon, TextView phoneButton, TextView portalIcon) {
        // Zero slots, matching the Impl, whose onFieldChange always returns false because no
        // fields are observed.
        super(_bindingComponent, _root, 0);
        this.amenitiesFlow = amenitiesFlow;
        this.hoursLabel = hoursLabel;
        this.hoursList = hoursList;
        this.deliveryIcon = deliveryIcon;
        this.dineInIcon = dineInIcon;
        this.driveThruIcon = driveThruIcon;
        this.expressIcon = expressIcon;
        this.phoneButton = phoneButton;
        this.portalIcon = portalIcon;
    }

    public abstract void setViewModel(@Nullable StoreDetailsViewModel viewModel);

    @Nullable
    public StoreDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static StoreDetailsHoursAmenitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.store_details_hours_amenities, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreDetailsHoursAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
