/*
 * Binds one country row. The setters store the country and the callback, mark a dirty bit and
 * request a rebind; executeBindings later copies the country's flag and name into the views and
 * installs the row click handler. The dirty bits are 0x1 for the callback, 0x2 for the country and
 * 0x4 for a full rebind, and they are read and cleared under the object's lock. A row click goes
 * through rowListener to _internalCallbackOnClick, which reads the current callback and country at
 * that moment, so a new callback never needs a view rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolio.R;
import com.alvolio.webservice.json.AvailableCountry;

public final class CountryItemBindingImpl extends CountryItemBinding implements callback.ClickHandler.ActionListener {
  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // The divider has no binding tag, so mapBindings finds it by id at slot 3. It is not passed to
    // the base class.
    viewIds.put(R.id.country_divider, 3);
  }

  /**
   * All bits stay set until the constructor's invalidateAll narrows them to 0x4, so a binding is
   * pending from the start.
   */
  public long mDirtyFlags = -1L;

  public CountryItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Four slots: the root layout at 0, the flag at 1, the name at 2 and the divider at 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  // bindings holds the views found in the layout, indexed by binding slot
  private CountryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // Clearing the tags removes the binding markers from the layout once the views have been
    // found.
    this.flagText.setTag(null);
    this.rootLayout.setTag(null);
    this.countryText.setTag(null);
    setRootTag(root);
    // Source id 1 is handed back to _internalCallbackOnClick. It is the only id this class uses,
    // so the callback does not check it.
    rowListener = new callback.ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than or-ing into them, so the next executeBindings sets the
      // texts and the click listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller the variable does not belong to this
    // layout.
    if (10 == variableId) {
      setCountryViewModel((app.launch.CountrySelectCallback) variable);
    }
    else if (5 == variableId) {
      setCountry((AvailableCountry) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCountryViewModel(@Nullable app.launch.CountrySelectCallback CountryViewModel) {
    this.mCountryViewModel = CountryViewModel;
    synchronized(this) {
      // The callback is read only when the row is clicked. This bit matches no mask in
      // executeBindings, so it causes no view update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public final void setCountry(@Nullable AvailableCountry Country) {
    this.mCountry = Country;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked block means a setter that runs during binding does not
      // lose its bit. That bit is picked up by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String countryCountryFlag = null;
    AvailableCountry country = mCountry;
    java.lang.String countryCountry = null;

    // 0x6 means the country changed or a full rebind is due. For example, setCountry after the
    // first bind leaves 0x2, so the texts update but the listener is not set again. With a null
    // country, both texts and the content description become null.
    if ((dirtyFlags & 0x6L) != 0) {
          if (country != null) {
            // read country.getCountryFlag()
            countryCountryFlag = country.getCountryFlag();
            // read country.getCountry()
            countryCountry = country.getCountry();
          }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flagText, countryCountryFlag);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryText, countryCountry);
      // Limits the content description to API level 4 and above. It mirrors the country name.
      if (getBuildSdkInt() >= 4) {
          this.rootLayout.setContentDescription(countryCountry);
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(this.rowListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // countryViewModel != null
    boolean countryViewModelJavaLangObjectNull = false;
    // countryViewModel
    app.launch.CountrySelectCallback countryViewModel = mCountryViewModel;
    // country.getCountryCode()
    java.lang.String countryCountryCode = null;
    // country != null
    boolean countryJavaLangObjectNull = false;
    // country
    AvailableCountry country = mCountry;

    // countryViewModel != null
    countryViewModelJavaLangObjectNull = (countryViewModel) != (null);
    // country != null
    countryJavaLangObjectNull = (country) != (null);
    // The click is dropped unless both a callback and a country are set. The country code passed
    // on is read at click time.
    if (countryViewModelJavaLangObjectNull&&countryJavaLangObjectNull) {
        countryCountryCode = country.getCountryCode();
        countryViewModel.onCountrySelected(countryCountryCode);
    }
  }

  @Nullable
  public final callback.ClickHandler rowListener;
}
