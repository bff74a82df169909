/*
 * Binds a savings screen's message TextView to the message LiveData of an AccountViewModel, while
 * the base class holds a Lottie animation view. setItem stores the model and marks bit 0x2, a
 * change in the observed message LiveData arrives through onFieldChange and marks 0x1, and
 * invalidateAll sets 0x4. On each dirty pass, executeBindings reads the model's LiveData again,
 * registers it as local field 0 and copies its current value into messageText.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.account.AccountViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolio.R;

public final class FragmentShowMySavingsBindingImpl extends FragmentShowMySavingsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.my_savings_animation_view, 2);
    }

    public FragmentShowMySavingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root ConstraintLayout at 0, messageText at 1, and the animation view
        // found by id at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentShowMySavingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LottieAnimationView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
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
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 83 is the AccountViewModel; any other id is rejected with false.
        if (83 == variableId) {
            setItem((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable AccountViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the message LiveData registered in executeBindings; no other
                // local fields are observed here.
                return onChangeItemMessage((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMessage(LiveData<String> itemMessage, int fieldId) {
        // Field id 0 stands for the LiveData value itself; returning true tells the caller to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> itemMessage = null;
        String itemMessageGetValue = null;
        AccountViewModel item = this.item;

        // 0x7 means any of the three bits. With a null item, the registration call receives null,
        // which drops an earlier message observer, and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                }
                updateLiveDataRegistration(0, itemMessage);

                if (itemMessage != null) {
                    // read item.message.getValue()
                    itemMessageGetValue = itemMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, itemMessageGetValue);
        }
    }
}
