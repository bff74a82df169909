/*
 * Binds one address search result row: a LinearLayout root holding an address TextView, with a
 * Result and an OnAddressSelectedListener as its two variables. The constructor resolves the views
 * with mapBindings, creates mCallback1 and calls invalidateAll. Its 0x4 flag makes the next
 * executeBindings set the row's click listener. A click goes through ClickHandler into
 * _internalCallbackOnClick, which hands the current mResult to the listener stored in mViewModel.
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

import callback.ClickHandler;
import com.alvolio.R;

public final class SearchResultBindingImpl extends SearchResultBinding implements ClickHandler.Listener {

    /**
     * Maps R.id.address to slot 1 of the bindings array. Slot 0 is the root, cast to LinearLayout
     * in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.address, 1);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    // OnClickListener
    @Nullable
    public final ClickHandler mCallback1;
    /**
     * Bit 0x1 marks a new result, 0x2 a new listener and 0x4 a full rebind. The -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SearchResultBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 2 is the size of the array mapBindings fills: the root at 0 and the address view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
                , null, sViewsWithIds));
    }

    private SearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag marks the root as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);
        // Runs last, so every field executeBindings uses exists before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
            // These ids match the ones the two setters pass to notifyPropertyChanged. Any other id
            // stores nothing and returns false.
            if (57 == variableId) {
                setResult((com.alvolio.webservice.azuremaps.Result) variable);
        }
        else if (4 == variableId) {
                setViewModel((app.ui.AddressAdapter.OnAddressSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setResult(@Nullable com.alvolio.webservice.azuremaps.Result Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        // Only a flag bit changes. executeBindings acts on 0x4 alone, so the new result is read at
        // click time rather than pushed into views.
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable app.ui.AddressAdapter.OnAddressSelectedListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed under the lock, so a setter running meanwhile sets its
            // bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Example: after construction the flags are 0x4, so this runs once. A later setResult
            // leaves 0x1, and 0x1 & 0x4 is 0, so the listener is left as it is.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        app.ui.AddressAdapter.OnAddressSelectedListener viewModel = mViewModel;
        // result
        com.alvolio.webservice.azuremaps.Result result = mResult;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no listener the click is dropped. When a listener exists, a null result is still
        // passed on to it.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAddressSelected(result);
        }
    }
}
