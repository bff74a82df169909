package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.button.MaterialButton;
import com.alvolio.util.ConsumableEvent;
import storedetails.StoreDetailsAction;
import storedetails.StoreDetailsViewModel;

/**
 * Binding of fragment_store_details: finds the views of PaymentSelectionBinding by their tags and holds its variables; the
 * layout binds no expressions of its own.
 */
public class StoreDetailsBinding extends PaymentSelectionBinding {
    private long mDirtyFlags = -1;

    public StoreDetailsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, null));
    }

    private StoreDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (ImageButton) bindings[2], (TextView) bindings[3], (RadioButton) bindings[4], (ImageView) bindings[5], (RadioButton) bindings[6], (TextView) bindings[7], (ImageView) bindings[8], (TextView) bindings[9], (MaterialButton) bindings[10], (MaterialButton) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[14], (MaterialButton) bindings[15], (TextView) bindings[16], (TextView) bindings[17]);
        hoursAmenities = (TextView) bindings[18];
        // A tap opens the store's hours and amenities popup.
        hoursAmenities.setOnClickListener(view -> send(StoreDetailsAction.PopUpStoreHoursAmenities.INSTANCE));
        // "Now" unticks "later" and orders now; "later" opens the time picker.
        cardRadio.setOnClickListener(view -> {
            cashRadio.setChecked(false);
            if (paymentState != null) {
                paymentState.setFutureOrder(false);
            }
        });
        cashRadio.setOnClickListener(view -> send(StoreDetailsAction.FutureDateTimePicker.INSTANCE));
        // The first button goes back to the store search; the two under the store's texts open
        // directions to it and its NortaVo link.
        addCardButton.setOnClickListener(view -> send(StoreDetailsAction.ChangeStore.INSTANCE));
        editButton.setOnClickListener(view -> send(StoreDetailsAction.LaunchStoreDirections.INSTANCE));
        deleteButton.setOnClickListener(view -> send(StoreDetailsAction.StartNortaVoURL.INSTANCE));
        // The bottom button chooses this store for the order.
        continueButton.setOnClickListener(view -> {
            if (paymentState != null) {
                paymentState.selectStore();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    private void send(StoreDetailsAction action) {
        if (paymentState != null) {
            paymentState.getMutableState().setValue(new ConsumableEvent<>(action));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setPaymentState(@Nullable StoreDetailsViewModel storeDetailsViewModel) {
        this.paymentState = storeDetailsViewModel;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (paymentState != null) {
            titleText.setText(paymentState.getStore().getFormattedStoreAddress());
            // The NortaVo link shows only for a store that has one.
            deleteButton.setVisibility(paymentState.getStore().getNortaVoURL().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
