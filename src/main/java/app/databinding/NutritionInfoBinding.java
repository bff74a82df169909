/*
 * Binds a linear-layout root in slot 0 and a title text view in slot 1, which is passed to the
 * superclass. Because there are no variables, the single dirty bit only marks that a first pass is
 * owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolio.R;

public final class NutritionInfoBinding extends SingleTextBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // The title is found by its ID, so mapBindings needs 2 slots: 0 for the root and 1 for
        // this view.
        viewsWithIds.put(R.id.nutrition_info_title, 1);
    }

    public NutritionInfoBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 2, null, viewsWithIds));
    }

    // The views are mapped once and shared between the superclass and this binding.
    private NutritionInfoBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (TextView) bindings[1]);
        // Every bit stays set until invalidateAll narrows them to 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view is set, so executing only clears the bit.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object data, int currentFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id without storing the value.
        return true;
    }
}
