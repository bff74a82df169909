/*
 * Binds a layout with a Lottie animation and takes no variables. The constructor maps seven view
 * slots, hands six of them to the superclass and calls invalidateAll to request the first rebind.
 * dirtyFlags holds a single bit: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it. Nothing else is bound, so field changes are never tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class AccountAnimationBinding extends LottieAnimationBinding {
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(com.alvolio.R.id.account_animation_view, 1);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.animation_layout, 2);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.center_guideline, 3);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.top_view, 4);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.bottom_view, 5);
    VIEWS_WITH_IDS.put(com.alvolio.R.id.lottie_animation_view, 6);
  }

  /**
   * Starts at -1 (every bit set), so hasPendingBindings reports work even before the first
   * invalidateAll. The constructor then narrows it to 1.
   */
  public long dirtyFlags = -1L;

  public AccountAnimationBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Seven slots: slot 0 is the root, and slots 1 to 6 follow the ids in VIEWS_WITH_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
  }

  private AccountAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3, the center guideline, is mapped but not passed on. bindings[0] becomes
    // successContainer.
    super(bindingComponent, root, (LottieAnimationView) bindings[1], (ConstraintLayout) bindings[2],
        (View) bindings[5], (LottieAnimationView) bindings[6], (ConstraintLayout) bindings[0],
        (View) bindings[4]);
    this.successContainer.setTag(null);
    setRootTag(root);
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
        dirtyFlags = 1;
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
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
