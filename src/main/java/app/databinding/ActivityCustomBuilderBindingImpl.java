/*
 * Drives the bottom buttons of the custom pizza builder from a CustomItemViewModel: the primary
 * button's label, two click callbacks, and an included toolbar binding held as footerInclude.
 * Setting the view model or invalidating records bits in dirtyFlags and requests a rebind.
 * executeBindings then applies only the work those bits call for and runs the included binding
 * last. Clicks reach onClick through ClickHandler ids 1 and 2, and both handlers read mViewModel
 * at click time. The primary button either flags unavailable toppings or adds the item to the
 * cart, and the secondary button posts a close event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.alvolio.custom.Crust;
import com.alvolio.custom.CustomTopping;
import com.alvolio.custom.ToppingSelectionManager;
import com.alvolio.util.ConsumableEvent;
import com.alvolio.util.ResourceUtil;
import custom.menu.CustomItemViewModel;
import custom.menu.ToppingImageUtil;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityCustomBuilderBindingImpl extends ActivityCustomBuilderBinding implements ClickHandler.ActionListener {
  @Nullable
  public static final IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Eight slots. The root (slot 0) holds one include_toolbar layout, whose binding lands in slot
    // 3.
    INCLUDES = new IncludedLayouts(8);
    INCLUDES.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {3},
        new int[] {com.alvolio.R.layout.include_toolbar});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(com.alvolio.R.id.customLayout, 4);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.custom_frame, 5);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.custom_bottom_buttons_layout, 6);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.barrier2, 7);
  }

  /**
   * Bits: 0x1 means the toolbar include changed, 0x2 means the view model was set, and 0x4 means
   * full invalidation.
   */
  public long dirtyFlags = -1L;

  @Nullable
  public final ClickHandler addToppingsCallback;

  @Nullable
  public final ClickHandler closeCallback;

  public ActivityCustomBuilderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
  }

  private ActivityCustomBuilderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 2 are the primary and secondary buttons, which have no entry in VIEWS_WITH_IDS.
    // Slots 4, 5 and 7 are mapped but not handed on.
    super(bindingComponent, root, (MaterialButton) bindings[1], (ConstraintLayout) bindings[6],
        (IncludeToolbarBinding) bindings[3], (MaterialButton) bindings[2]);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    // Registers the include as a child, so its pending state and lifecycle owner follow this
    // binding.
    setContainedBinding(this.footerInclude);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Ids 1 and 2 come back as callbackArg in onClick and pick the handler.
    this.addToppingsCallback = new ClickHandler(this, 1);
    this.closeCallback = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (footerInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only the 0x4 bit, which is enough for executeBindings to reattach both listeners
        // and refresh the label.
        dirtyFlags = 4;
    }
    footerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarInclude((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbarInclude(IncludeToolbarBinding toolbarInclude, int fieldId) {
    // Only field id 0 marks the include dirty; any other field change is reported as not handled.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    footerInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 83 is the only variable this layout accepts; any other id returns false.
    if (83 == variableId) {
      setViewModel((CustomItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable CustomItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change that arrives during this pass
      // therefore sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CustomItemViewModel viewModel = mViewModel;
    String stringValueCpbUpdateMyPizz = null;

    // Mask 0x6 covers the view model bit and the invalidation bit. Example: after setViewModel
    // alone the flags are 0x2, so the label is recomputed but the listeners are left as they were.
    // With a null view model the label stays null, and setText clears it.
    if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
        boolean customEnabled = viewModel.isCustomEnabled();
        ResourceUtil viewModelResourceUtil = viewModel.getResourceUtil();
        stringValueCpbUpdateMyPizz = customEnabled
            ? viewModelResourceUtil.getContextString(com.alvolio.R.string.cpb_update_my_pizza)
            : viewModelResourceUtil.getContextString(com.alvolio.R.string.cpb_add_cart);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.primaryButton.setOnClickListener(addToppingsCallback);
        this.secondaryButton.setOnClickListener(closeCallback);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.primaryButton, stringValueCpbUpdateMyPizz);
    }
    // Runs last, so the toolbar include binds after this binding's own views.
    ViewDataBinding.executeBindingsOn(footerInclude);
  }

  @Override
  public final void onClick(int callbackArg, View span) {
    switch(callbackArg) {
      case 1: {
        handleClickFromFirstClickHandler(callbackArg, span);
        break;
      }
      case 2: {
        handleClickFromSecondClickHandler(callbackArg, span);
        break;
      }
    }
  }

  private final void handleClickFromFirstClickHandler(int callbackArg, View span) {
    final CustomItemViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);

    if (viewModelJavaLangObjectNull) {
        int franchiseStoreId = viewModel.getStore().getFranchiseStoreId();
        // The store id is recorded as a Crashlytics custom key before any cart work, so later
        // crash reports carry it.
        FirebaseCrashlytics analyticsManager = FirebaseCrashlytics.getInstance();
        String storeId = Integer.toString(franchiseStoreId);
        analyticsManager.setCustomKey("StoreId", storeId);
        // Collect the selected toppings that the current crust does not offer
        ArrayList<CustomTopping> unavailableToppings = new ArrayList<>();
        for (CustomTopping topping : ToppingSelectionManager.INSTANCE.getSelectedToppings().values()) {
            HashMap<?, ?> crustMap = ToppingImageUtil.INSTANCE.createMenuItemImageMap(topping.getTopping());
            Crust crust = ToppingSelectionManager.INSTANCE.getCrust();
            // With no crust the lookup key is null. A topping counts as unavailable whenever its
            // image map has no entry for that key.
            if (!crustMap.containsKey(crust != null ? crust.getCrustMenuItemCode() : null)) {
                unavailableToppings.add(topping);
            }
        }
        // Reset before either branch, so each click starts with the popup marked as not shown.
        viewModel.toppingsPopupShown = false;
        // Example: two selected toppings, one of them missing from the crust's map, give a list of
        // one. The event fires and addToCart is not called.
        if (!unavailableToppings.isEmpty()) {
            viewModel.unavailableToppings = unavailableToppings;
            viewModel.showUnavailableToppingsEvent.setValue(new ConsumableEvent<>(Boolean.TRUE));
        } else {
            viewModel.addToCart();
        }
    }
  }

  private final void handleClickFromSecondClickHandler(int callbackArg, View span) {
    final CustomItemViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);

    if (viewModelJavaLangObjectNull) {
        // Only the close event is posted here; closing is left to whoever observes closeEvent.
        viewModel.closeEvent.setValue(new ConsumableEvent<>(Boolean.TRUE));
    }
  }
}
