/*
 * Binds a splash layout whose only mapped views are the root ConstraintLayout and a Lottie
 * animation view. It holds no variables, so a binding pass only clears the dirty flag.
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
import com.alvolio.R;

public final class FragmentSplashBindingImpl extends FragmentSplashBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slot 1 of the two mapped slots; slot 0 is the root, cast to ConstraintLayout in the
        // constructor.
        viewIds.put(R.id.splash_animation, 1);
    }

    public FragmentSplashBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // Receives the views mapped from the layout, indexed by binding position
    private FragmentSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LottieAnimationView) bindings[1], (ConstraintLayout) bindings[0]);
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // region Implementation
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only clears the flag that
            // invalidateAll set.
            dirtyFlags = 0L;
        }
    }
    // endregion

    // region Init
    @Override
    public final boolean onFieldChange(int bindingId, Object object, int fieldId) {
        boolean isChanged = false;
        return isChanged;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean isPending = false;
        synchronized (this) {
            if (dirtyFlags != 0L) {
                isPending = true;
            }
        }
        return isPending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag and just makes hasPendingBindings report true until the next
            // pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    // endregion

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Reports any variable id as accepted without storing the value.
        boolean updated = true;
        return updated;
    }

}
