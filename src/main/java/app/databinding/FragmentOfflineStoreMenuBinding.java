/*
 * Exposes the offline store menu layout's views as final fields and holds one bindable
 * StoreMenuViewModel named presenter. The concrete binding implements setPresenter to flag and
 * schedule a rebind. The view-model and menu-list accessors at the end delegate to presenter,
 * setPresenter and storeInfoMenuTypes, so both sets of names reach the same state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.storemenu.StoreMenuViewModel;
import com.alvolio.R;

/**
 * Base of FragmentOfflineStoreMenuBindingImpl: the views and variables of its layout (fragment_offline_store_menu).
 */
public abstract class FragmentOfflineStoreMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView callInOrderText;

    @NonNull
    public final TextView menuTypesButton;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView storeAddressText;

    @NonNull
    public final RecyclerView storeInfoMenuTypes;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final TextView phoneNumberText;

    /**
     * Writing this field directly bypasses the dirty flag, so the address and phone views are not
     * refreshed until some other rebind runs.
     */
    @Bindable
    public StoreMenuViewModel presenter;

    /**
     * Arguments are stored in order. The concrete binding passes mapBindings slots 1, 2, 7, 0, 3,
     * 6, 4 and 5, so errorTextView and storeInfoMenuTypes come from id lookups and the rest from
     * tagged views. Several arguments share the TextView type, so reordering them would swap views
     * without any error.
     */
    public FragmentOfflineStoreMenuBinding(Object _bindingComponent, View _root, TextView callInOrderText, TextView menuTypesButton, TextView errorTextView, ConstraintLayout rootLayout, TextView storeAddressText, RecyclerView storeInfoMenuTypes, ImageView phoneIcon, TextView phoneNumberText) {
        super(_bindingComponent, _root, 0);
        this.callInOrderText = callInOrderText;
        this.menuTypesButton = menuTypesButton;
        this.errorTextView = errorTextView;
        this.rootLayout = rootLayout;
        this.storeAddressText = storeAddressText;
        this.storeInfoMenuTypes = storeInfoMenuTypes;
        this.phoneIcon = phoneIcon;
        this.phoneNumberText = phoneNumberText;
    }

    public abstract void setPresenter(@Nullable StoreMenuViewModel presenter);

    @Nullable
    public StoreMenuViewModel getPresenter() {
        return presenter;
    }

    @NonNull
    public static FragmentOfflineStoreMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_offline_store_menu under root with the default component. Whether the
        // view is added to root follows attachToRoot.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offline_store_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // The names the offline store menu screen binds its view model and lists its menu under.
    @Nullable
    public StoreMenuViewModel getViewModel() { return presenter; }

    /**
     * Goes through setPresenter rather than assigning presenter, so the change is flagged and a
     * rebind is requested.
     */
    public void setViewModel(@Nullable StoreMenuViewModel viewModel) { setPresenter(viewModel); }

    /**
     * Returns the same object as storeInfoMenuTypes. The binding itself sets nothing on this list.
     */
    public RecyclerView getMenuRecyclerView() { return storeInfoMenuTypes; }
}
