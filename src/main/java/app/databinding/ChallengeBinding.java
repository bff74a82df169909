/*
 * Binds a scrolling challenge screen that has no layout variables; it only locates its views and
 * tracks a single full-rebind bit. The constructor maps four views and hands the NestedScrollView
 * to the base class. invalidateAll and executeBindings do nothing beyond setting and clearing that
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolio.R;

public final class ChallengeBinding extends ScrollBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.chalng_header, 1);
        sViewsWithIds.put(R.id.chalng_caesar_man, 2);
        sViewsWithIds.put(R.id.chalng_text, 3);
    }

    public ChallengeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the scroll view at 0, and the header, image and text found through
        // sViewsWithIds at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ChallengeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NestedScrollView) bindings[0]);
        // Type checks on the views that are not bound
        ImageView caesarMan = (ImageView) bindings[2];
        TextView header = (TextView) bindings[1];
        TextView challengeText = (TextView) bindings[3];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so nothing is stored, yet every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit set by invalidateAll is the whole pass, after which hasPendingBindings
        // returns false.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
