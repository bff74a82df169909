/*
 * Holds the views of the store search screen together with two bindable variables, the hosting
 * fragment and its view model. The constructor takes every view already cast, stores each in a
 * final field and tells ViewDataBinding there are no observed local fields. The setters for the
 * two variables are abstract, so a concrete subclass decides how they are stored and rebound. The
 * getters here only return mFragment and mViewModel, which stay null until that subclass sets
 * them. Several getters expose the same views under other names, so one view can be reached both
 * by its field and by a getter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alvolio.search.StoreSearchFragment;

import app.storesearch.StoreSearchViewModel;

public abstract class FragmentStoreSearchBinding extends ViewDataBinding {

    public static final int sVersion = 0;
    @Nullable
    @Bindable
    public StoreSearchFragment mFragment;
    @Nullable
    @Bindable
    public StoreSearchViewModel mViewModel;

    @NonNull
    public final RecyclerView storeList;
    @NonNull
    public final MaterialButton locationButton;
    @NonNull
    public final LinearLayout emptyState;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Group resultsGroup;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final MaterialButton retryButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final MaterialButton clearButton;

    public FragmentStoreSearchBinding(Object bindingComponent, View root, RecyclerView storeList, MaterialButton locationButton, LinearLayout emptyState, SearchView searchView, TextView emptyText, Group resultsGroup, TextView headerText, MaterialButton retryButton, ConstraintLayout rootLayout, RecyclerView resultsList, MaterialButton clearButton) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.storeList = storeList;
        this.locationButton = locationButton;
        this.emptyState = emptyState;
        this.searchView = searchView;
        this.emptyText = emptyText;
        this.resultsGroup = resultsGroup;
        this.headerText = headerText;
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.resultsList = resultsList;
        this.clearButton = clearButton;
    }

    // The names the store search screen's code uses for these views: the search box, its
    // suggestion list, the error layout, the map's group and the jobs link.
    @NonNull
    public SearchView getInputSearch() {
        return searchView;
    }

    @NonNull
    public RecyclerView getAutocompleteSearchList() {
        // Returns storeList. The other RecyclerView, resultsList, has no alias getter and is
        // reached only through its field.
        return storeList;
    }

    @NonNull
    public LinearLayout getErrorLayout() {
        // The error layout is the emptyState LinearLayout.
        return emptyState;
    }

    @NonNull
    public Group getMapGroup() {
        return resultsGroup;
    }

    @NonNull
    public TextView getJobsLink() {
        // The jobs link is the emptyText view, so text set through either name shows in the same
        // widget.
        return emptyText;
    }

    /**
     * Left to the concrete subclass; getFragment returns whatever that subclass stores in
     * mFragment.
     */
    public abstract void setFragment(@Nullable StoreSearchFragment fragment);

    public abstract void setViewModel(@Nullable StoreSearchViewModel viewModel);

    @Nullable
    public StoreSearchFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public StoreSearchViewModel getViewModel() {
        return mViewModel;
    }

    /** The store search binding's name for the search-this-area button. */
    public MaterialButton getSearchArea() {
        // Returns the same MaterialButton as the locationButton field.
        return locationButton;
    }
}
