/*
 * Binds an offline store's menu screen to a StoreMenuViewModel presenter. It fills in the address
 * and phone number, hides and disables the phone controls when the number is unusable, and
 * attaches three click handlers. setPresenter and invalidateAll set dirty bits and request a
 * rebind. executeBindings reads and clears the bits and recomputes the presenter-derived values;
 * it sets the static text and the listeners only on full invalidation. Clicks come back through
 * onClick by handler id and act on the presenter current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolio.R;
import com.alvolio.util.ConsumableEvent;

import callback.ClickHandler;
import app.storemenu.StoreMenuViewModel;

public final class FragmentOfflineStoreMenuBindingImpl extends FragmentOfflineStoreMenuBinding implements ClickHandler.ActionListener {
    /**
     * Only the menu-types RecyclerView and the error text are found by id, at slots 6 and 7. Slots
     * 0 to 5 hold the root and the bound views.
     */
    @Nullable public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.store_info_menu_types, 6);
        viewIdIndex.put(R.id.errorTextView, 7);
    }

    /**
     * Bit 0x1 means the presenter was replaced and 0x2 means full invalidation. The initial -1 is
     * overwritten by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
    @Nullable public final ClickHandler callHandler;
    @Nullable public final ClickHandler mapHandler;
    @Nullable public final ClickHandler directionsHandler;


    public FragmentOfflineStoreMenuBindingImpl(@NonNull View root,
                                @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    private FragmentOfflineStoreMenuBindingImpl(View root, DataBindingComponent bindingComponent,
                                 Object[] bindings) {
        super(bindingComponent, root, ((TextView) bindings[1]), ((TextView) bindings[2]),
                ((TextView) bindings[7]), ((ConstraintLayout) bindings[0]), ((TextView) bindings[3]),
                ((RecyclerView) bindings[6]), ((ImageView) bindings[4]), ((TextView) bindings[5]));
        this.callInOrderText.setTag(null);
        this.menuTypesButton.setTag(null);
        this.rootLayout.setTag(null);
        this.storeAddressText.setTag(null);
        this.phoneIcon.setTag(null);
        this.phoneNumberText.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 are the sourceId values that onClick switches on.
        this.callHandler = new ClickHandler(this, 1);
        this.mapHandler = new ClickHandler(this, 2);
        this.directionsHandler = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 71 is the presenter's variable id; anything else is rejected with false.
        if (71 == variableId) {
            setPresenter((StoreMenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPresenter(@Nullable StoreMenuViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreMenuViewModel presenter = this.presenter;
        String storePhoneNumber = null;
        String fullStoreAddress = null;
        // These defaults apply when the presenter is null: the phone controls stay visible and
        // enabled, and both texts are set to null.
        int phoneVisibility = View.VISIBLE;
        boolean phoneEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean phoneNumberInvalid = false;
            if (presenter != null) {
                // phone controls are hidden when the store has no usable number
                if (presenter.getStore().hasValidPhoneNumber()) {
                    // To stay visible, the number must pass hasValidPhoneNumber and must not be
                    // flagged by the wrapper's isInvalid. INVISIBLE keeps the controls' space in
                    // the layout. Example: a number that passes hasValidPhoneNumber but is flagged
                    // by isInvalid ends up invisible and disabled.
                    if (presenter.getPhoneNumberUtilWrapper().isInvalid(presenter.getStore().getStorePhoneNumber())) {
                        phoneVisibility = View.INVISIBLE;
                    }
                } else {
                    phoneVisibility = View.INVISIBLE;
                }
                storePhoneNumber = presenter.getStore().getStorePhoneNumber();
                fullStoreAddress = presenter.getStore().getFullStoreAddress();
                phoneNumberInvalid = presenter.getPhoneNumberUtilWrapper().isInvalid(presenter.getStore().getStorePhoneNumber());
            }
            // Enabling depends only on isInvalid. A number that fails hasValidPhoneNumber but is
            // not flagged invalid is therefore hidden yet still enabled.
            phoneEnabled = !phoneNumberInvalid;
        }

        // This runs only on full invalidation, because the string resource and the handlers do not
        // depend on the presenter.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.callInOrderText, this.callInOrderText.getResources().getString(R.string.offmnu_call_in_order));
            // menuTypesButton gets handler 1, phoneIcon gets handler 2 and phoneNumberText gets
            // handler 3.
            this.menuTypesButton.setOnClickListener(this.callHandler);
            this.phoneIcon.setOnClickListener(this.mapHandler);
            this.phoneNumberText.setOnClickListener(this.directionsHandler);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.callInOrderText.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(this.storeAddressText, fullStoreAddress);
            this.phoneIcon.setEnabled(phoneEnabled);
            this.phoneIcon.setVisibility(phoneVisibility);
            this.phoneNumberText.setEnabled(phoneEnabled);
            TextViewBindingAdapter.setText(this.phoneNumberText, storePhoneNumber);
            this.phoneNumberText.setVisibility(phoneVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Handler 1 posts a TRUE ConsumableEvent to the presenter's menu-types request state.
            case 1:
                if (presenter != null) {
                    presenter.getMenuTypesRequestState().setValue(new ConsumableEvent<>(Boolean.TRUE));
                }
                return;
            // Handlers 2 and 3 both call callStore. A click before any presenter is set does
            // nothing.
            case 2:
                if (presenter != null) {
                    presenter.callStore();
                }
                return;
            case 3:
                if (presenter != null) {
                    presenter.callStore();
                }
        }
    }
}
