/*
 * Holds the order tracker screen's views and a bindable tracker view model. The views are an
 * included toolbar binding, a list view, the root layout and a swipe-refresh layout. Subclasses
 * store the model through setViewModel. inflate builds the binding from the order tracker fragment
 * layout with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.order2.OrderTrackerViewModel;

public abstract class RefreshableListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Read back through getViewModel, which returns null until a model is stored.
   */
  @Bindable
  public OrderTrackerViewModel mViewModel;

  public RefreshableListBinding(Object _bindingComponent, View _root,
      IncludeToolbarBinding toolbarInclude, ListView listView, ConstraintLayout rootLayout,
      SwipeRefreshLayout refreshLayout) {
    // Gives the parent two local observed-field slots for a subclass to use.
    super(_bindingComponent, _root, 2);
    this.toolbarInclude = toolbarInclude;
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable OrderTrackerViewModel viewModel);

    @NonNull
    public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result type is taken from inflateInternal's generic return, so no cast is written.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_tracker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public OrderTrackerViewModel getViewModel() {
        return mViewModel;
    }
}
