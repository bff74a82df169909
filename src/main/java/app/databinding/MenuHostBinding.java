/*
 * Binds a host layout with no variables whose only bound content is an included toolbar, kept in
 * the superclass as footer. The binding's own flags only record that something changed.
 * executeBindings clears them and passes the work to the included binding. hasPendingBindings,
 * invalidateAll and setLifecycleOwner each forward to the include as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class MenuHostBinding extends IncludedFooterBinding {
  @Nullable
  public static final IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Three slots: the root at 0, the include at 1, and the host fragment container at 2.
    INCLUDES = new IncludedLayouts(3);
    INCLUDES.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {com.alvolio.R.layout.include_toolbar});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(com.alvolio.R.id.menu_host_fragment, 2);
  }

  /**
   * Bits: 0x1 means the include changed, and 0x2 means full invalidation. Neither bit changes any
   * view here.
   */
  public long dirtyFlags = -1L;

  public MenuHostBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
  }

  private MenuHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (IncludeToolbarBinding) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Makes the include a child of this binding, so rebinds and the lifecycle owner reach it.
    setContainedBinding(this.footer);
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
    // Pending work in the include counts as pending work for this binding too.
    if (footer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    // Invalidating here also invalidates the include, so both rebind together.
    footer.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFooter((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFooter(IncludeToolbarBinding footer, int fieldId) {
    // Only field id 0 marks the change; other ids return false.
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
    footer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = false;
    // No variables are declared, so no id is reported as set.
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // The include is bound on every pass, whatever bits were set.
    ViewDataBinding.executeBindingsOn(footer);
  }
}
