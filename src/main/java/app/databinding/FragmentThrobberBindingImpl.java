/*
 * Fills one TextView from a nullable message and uses the same string to set its visibility. The
 * animation view is only mapped and never bound. setMessage stores the value, marks bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings takes and clears the bits under
 * the object lock and applies the text when either bit is set. Observed fields and every variable
 * id except 37 are ignored.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolio.R;
import com.alvolio.util.BindingAdapters;

/**
 * Animation with a message line; the text and its visibility both come from one nullable string.
 */
public final class FragmentThrobberBindingImpl extends FragmentThrobberBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bits: 1 message changed, 2 full rebind.
     */
    public long dirtyFlags;

    @NonNull
    public final TextView mboundView2;

    static {
        // The animation is found by its id and put in slot 2, the slot the private constructor
        // casts to LottieAnimationView.
        viewIdMap.put(R.id.throbberLottieView, 2);
    }

    public FragmentThrobberBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: root 0, the tagged message TextView 1, and the animation view 2.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private FragmentThrobberBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (LottieAnimationView) bindings[2]);
        // This -1 lasts only until invalidateAll at the end of the constructor replaces it with 2.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[1];
        this.mboundView2.setTag(null);
        setRootTag(view);
        // Runs last, so one pass happens even if setMessage is never called. That pass gives both
        // adapters a null message.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setMessage call during a pass leaves bit
            // 1 set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String message = this.mMessage;
        // 3 is 1|2, so a new message or a full rebind updates text and visibility together.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, message);
            BindingAdapters.setVisibilityFromString(this.mboundView2, message);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, drops a pending bit 1. The message is still applied because mask
            // 3 includes bit 2.
            this.dirtyFlags = 2;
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
        // Only id 37 is accepted; any other id returns false and leaves the message unchanged.
        if (37 != variableId) {
            variableSet = false;
        } else {
            setMessage((String) variable);
        }
        return variableSet;
    }

    @Override
    public final void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 37 is the same id setVariable accepts, so property listeners and the variable setter
        // agree.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
}
