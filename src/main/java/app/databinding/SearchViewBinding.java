/*
 * Holds a search box and its results list for a layout with no binding variables. The constructor
 * stores both views and tells ViewDataBinding that it observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchViewBinding extends ViewDataBinding {

    public static final int sVersion = 0;

    @NonNull
    public final SearchView searchView;
    @NonNull
    public final RecyclerView resultsList;

    public SearchViewBinding(Object bindingComponent, View root, SearchView searchView, RecyclerView resultsList) {
        super(bindingComponent, root, 0);
        this.searchView = searchView;
        this.resultsList = resultsList;
    }

}
