/*
 * Wires the confirm button of the country select fragment to a LaunchViewModel. Only one click
 * callback is bound, and executeBindings attaches it on a full invalidation. The view model is
 * read when the button is clicked, so setting a new view model needs no view update. The click
 * hides progress and then sends navigation to the country picker state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.alvolio.util.ConsumableEvent;
import app.launch.LaunchViewModel;
import app.launch.LaunchState;

public final class FragmentCountrySelectBindingImpl extends FragmentCountrySelectBinding implements ClickHandler.ActionListener {
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(com.alvolio.R.id.select_country_text, 2);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.caesar_man_image, 3);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.beginning, 4);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.end, 5);
  }

  /**
   * Bits: 0x1 means the view model was set, and 0x2 means full invalidation.
   */
  public long dirtyFlags = -1L;

  @Nullable
  public final ClickHandler backCallback;

  public FragmentCountrySelectBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Six slots: the root at 0, the confirm button at 1, and the four ids at 2 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
  }

  private FragmentCountrySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (MaterialButton) bindings[1]);
    this.confirmButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Id 1 is the only case onClick handles.
    this.backCallback = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets just the 0x2 bit, the only one executeBindings acts on.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 66 is the only accepted variable; any other id returns false.
    if (66 == variableId) {
      setViewModel((LaunchViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable LaunchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: setViewModel alone leaves the flags at 0x1, so this pass changes nothing. The
    // listener attached on the first pass keeps reading mViewModel.
    if ((dirtyFlags & 0x2L) != 0) {
        this.confirmButton.setOnClickListener(backCallback);
    }
  }

  @Override
  public final void onClick(int callbackArg, View span) {
    switch(callbackArg) {
      case 1: {
        handleClickFromFirstClickHandler(callbackArg, span);
        break;
      }
    }
  }

  private final void handleClickFromFirstClickHandler(int callbackArg, View span) {
    final LaunchViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    // A click before any view model is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);

    if (viewModelJavaLangObjectNull) {
        // Progress is hidden before the country picker is asked for. Both use
        // LiveData.setValue, which must run on the main thread.
        viewModel.showProgress.setValue(new ConsumableEvent<>(Boolean.FALSE));
        viewModel.getNavigation().setValue(new ConsumableEvent<>(LaunchState.CountryPicker.INSTANCE));
    }
  }
}
