/*
 * Abstract binding for the favourite-orders screen that holds the group, the content layout, the
 * list and the order button. It also carries a bindable AlleVexViewModel, and a subclass
 * implements that field's setter. inflate builds a concrete instance from the
 * fragment_favorite_orders layout with the default binding component. The localFieldCount of 1
 * reserves one observed field, which FavOrdersBindingImpl uses for the view model's
 * empty-favourites LiveData.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.allevex.AlleVexViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class FavOrdersBinding extends ViewDataBinding {

    @NonNull
    public final Group favGroup;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView favList;

    @NonNull
    public final MaterialButton orderButton;

    public abstract void setViewModel(@Nullable AlleVexViewModel viewModel);

    @Bindable
    public AlleVexViewModel viewModel;


    public FavOrdersBinding(Object bindingComponent, View root, Group favGroup, ConstraintLayout contentLayout, RecyclerView favList, MaterialButton orderButton) {
        super(bindingComponent, root, 1);

        this.favGroup = favGroup;
        this.contentLayout = contentLayout;
        this.favList = favList;
        this.orderButton = orderButton;
    }

    public static final int defaultFlags = 0;

    @NonNull
    public static FavOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. The default component
        // comes from DataBindingUtil, so callers need not pass one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_orders, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AlleVexViewModel getViewModel() {
        return viewModel;
    }

    /** The favourites screen's content layout, whose background follows the service type. */
    public ConstraintLayout getFavOrdersLayout() { return contentLayout; }
}
