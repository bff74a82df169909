/*
 * Declares the binding for the favorites layout: a button, the root container, a group and a
 * recycler view, plus the view model that FragmentFavoriteItemsBindingImpl observes. inflate goes
 * through the default binding component for R.layout.fragment_favorite_items. The Impl constructor
 * fills these fields from its slot array and registers clearResultData in the single
 * observed-field slot reserved here.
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

import com.google.android.material.button.MaterialButton;

import app.account.FavoriteItemsViewModel;

/**
 * Base binding for a grouped list with an action button, bound to a FavoriteItemsViewModel.
 */
public abstract class FragmentFavoriteItemsBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    /**
     * Its click posts a ConsumableEvent of TRUE to the view model's add-favorite result, but only
     * when a view model is set.
     */
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Shown when the current clear-result event has been handled; recyclerView takes the opposite
     * visibility.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public FavoriteItemsViewModel viewModel;

    /**
     * Argument order: group, container, recycler view, action button.
     */
    public FragmentFavoriteItemsBinding(Object bindingComponent, View view, Group group2, ConstraintLayout constraintLayout, RecyclerView recyclerView2, MaterialButton materialButton) {
        // This reserves one observed field, where the other base bindings here pass 0.
        super(bindingComponent, view, 1);
        this.group = group2;
        this.container = constraintLayout;
        this.recyclerView = recyclerView2;
        this.actionButton = materialButton;
    }

    /**
     * A null argument clears the live data registration on the next binding pass, and the list is
     * then shown.
     */
    public abstract void setViewModel(@Nullable FavoriteItemsViewModel favoriteItemsViewModel);

    @NonNull
    public static FragmentFavoriteItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_items, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public FavoriteItemsViewModel getViewModel() {
        return viewModel;
    }
}
