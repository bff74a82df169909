/*
 * Abstract binding for one country row. It holds the flag text, the name text and the row layout,
 * plus two bindable variables: a selection callback and the country shown. CountryItemBindingImpl
 * implements the setters and turns these values into text and a click handler. inflate creates the
 * row from the item_country layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.webservice.json.AvailableCountry;

import app.launch.CountrySelectCallback;

public abstract class CountryItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView flagText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public CountrySelectCallback mCountryViewModel;

  @Bindable
  public AvailableCountry mCountry;

  /**
   * The view parameters come in flag, root, name order, which differs from the field declarations.
   * Callers must pass them in exactly this order.
   */
  public CountryItemBinding(Object _bindingComponent, View _root,
      TextView flagText, ConstraintLayout rootLayout, TextView countryText) {
    super(_bindingComponent, _root, 0);
    this.flagText = flagText;
    this.rootLayout = rootLayout;
    this.countryText = countryText;
  }

  public abstract void setCountryViewModel(@Nullable CountrySelectCallback countryViewModel);

  public abstract void setCountry(@Nullable AvailableCountry country);

    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Relies on the default binding component registered with DataBindingUtil.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_country, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CountrySelectCallback getCountryViewModel() {
        return mCountryViewModel;
    }

    @Nullable
    public AvailableCountry getCountry() {
        return mCountry;
    }
}
