/*
 * Holds the views of the delivery address entry layout and a nullable address-entry view model.
 * The search view and the two lists are also exposed under second names. recyclerView points at
 * the same list as methodsList and placesAutocompleteList, so three fields share one instance.
 * inflate builds the binding from that layout using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolio.delivery.DeliveryAddressEntryViewModel;

public abstract class DeliveryListBinding extends ViewDataBinding {
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView methodsList;

  @NonNull
  public final RecyclerView addressesList;

  // The entry screen's names for the search field and the two lists above.
  @NonNull
  public final SearchView deliveryAddress;

  @NonNull
  public final RecyclerView placesAutocompleteList;

  @NonNull
  public final RecyclerView addressList;

  // The search results list under the name the results observer uses.
  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  protected DeliveryAddressEntryViewModel mDeliveryMethod;

  public DeliveryListBinding(Object _bindingComponent, View _root,
      SearchView searchView, ConstraintLayout contentLayout, RecyclerView methodsList,
      RecyclerView addressesList) {
    // Passes zero observed fields, so the model is held as a plain field and is never watched for
    // changes.
    super(_bindingComponent, _root, 0);
    this.searchView = searchView;
    this.contentLayout = contentLayout;
    this.methodsList = methodsList;
    this.addressesList = addressesList;
    // These aliases share the instances assigned above, so a view set up through one name is the
    // same view seen through the other.
    this.deliveryAddress = searchView;
    this.placesAutocompleteList = methodsList;
    this.addressList = addressesList;
    this.recyclerView = methodsList;
  }

  public abstract void setDeliveryMethod(@Nullable DeliveryAddressEntryViewModel deliveryMethod);

  @Nullable
  public DeliveryAddressEntryViewModel getDeliveryMethod() {
    return mDeliveryMethod;
  }

    @NonNull
    public static DeliveryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the binding is returned without its root being added to the
        // given parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_address_entry, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
