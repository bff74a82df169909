/*
 * Concrete binding for the deals layout that maps the root and the RecyclerView out of the
 * inflated view tree and tracks a single pending-rebind flag. Because it handles no variables or
 * observable fields, executeBindings only clears the dirty flags and sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolio.R;

public final class DealsBindingImpl extends DealsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Gives the RecyclerView slot 1 of the array that mapBindings fills; slot 0 is cast to the
    // root layout in the private constructor.
    sViewsWithIds.put(R.id.deals_recyclerView, 1);
  }

  /**
   * Starts with every bit set, so a new binding reports pending work; invalidateAll in the
   * constructor then narrows this to 1.
   */
  public long mDirtyFlags = -1L;

  public DealsBindingImpl(@NonNull View _root, @Nullable DataBindingComponent _bindingComponent) {
    // The two slots match the two views that the private constructor casts out of the array.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
  }

  private DealsBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    super(_bindingComponent, _root
        , (ConstraintLayout) _bindings[0]
        , (RecyclerView) _bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    // Reports any variable id as handled and stores nothing.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
