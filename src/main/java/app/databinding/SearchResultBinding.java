/*
 * Abstract data-binding base for one address search result row: a title TextView, a bindable
 * map-search Result and a bindable OnAddressSelectedListener kept under the view-model name. A
 * concrete subclass implements both setters, and the getters read the mResult and mViewModel
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.webservice.azuremaps.Result;

import app.ui.AddressAdapter.OnAddressSelectedListener;

public abstract class SearchResultBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  @Bindable
  public OnAddressSelectedListener mViewModel;

  @Bindable
  public Result mResult;

  @NonNull
  public final TextView titleView;

  public SearchResultBinding(Object bindingComponent, View root, TextView titleView) {
    // Zero local observable fields, so the base class registers no field listeners.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
  }

  public abstract void setResult(@Nullable Result result);

  public abstract void setViewModel(
      @Nullable
      OnAddressSelectedListener viewModel);

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the list_item_delivery_address layout through the default binding component and
        // returns it typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_delivery_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Result getResult() {
        return mResult;
    }

    @Nullable
    public OnAddressSelectedListener getViewModel() {
        // Returns the listener held in mViewModel, or null if that field has not been assigned.
        return mViewModel;
    }
}
