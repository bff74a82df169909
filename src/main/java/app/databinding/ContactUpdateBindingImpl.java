/*
 * Binds the delivery contact form to a DeliveryContactViewModel. executeBindings copies the
 * customer's names and phone number and the view model's strings into the views, and the two
 * buttons route through ClickHandler into onClick. Dirty bit 1 means the view model changed and
 * bit 2 means a full invalidate; setViewModel sets bit 1, invalidateAll sets bit 2, and each then
 * requests a rebind. On update the entered contact is checked field by field and saved to the
 * repository before an Update dialog action is posted. On cancel the stored contact is restored
 * and a Cancel action is posted.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.R;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.ConsumableEvent;
import com.alvolio.webservice.json.DeliveryCustomer;

import callback.ClickHandler;
import app.account2.DeliveryContactViewModel;
import app.account2.DialogAction;
import app.ui.helpers.ViewUtilsKt;

public final class ContactUpdateBindingImpl extends ContactUpdateBaseBinding implements ClickHandler.ActionListener {

    /**
     * Both handlers call back into onClick with their id, 1 for update and 2 for cancel. They are
     * created in the constructor and attached to the buttons by executeBindings.
     */
    @Nullable
    public final ClickHandler updateClickListener;
    @Nullable
    public final ClickHandler cancelClickListener;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 2.
     */
    public long dirtyFlags = -1L;

    static {
        // These ids fill slots 8 to 14 of the 15-slot array. Slots 0 to 7 are the other views the
        // constructor reads.
        viewsWithIds.put(R.id.delivery_contact_update_first_name_layout, 8);
        viewsWithIds.put(R.id.delivery_contact_update_last_name_layout, 9);
        viewsWithIds.put(R.id.delivery_contact_mobile_number_layout, 10);
        viewsWithIds.put(R.id.left_guideline, 11);
        viewsWithIds.put(R.id.left_guideline_buttons, 12);
        viewsWithIds.put(R.id.right_guideline, 13);
        viewsWithIds.put(R.id.right_guideline_buttons, 14);
    }


    public ContactUpdateBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The views are mapped once and handed to the private constructor.
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, viewsWithIds));
    }

    private ContactUpdateBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 7 is cancel, 1 the title, 10 the
        // mobile layout, 4 the mobile input, 2 and 8 the first name input and layout, 3 and 9 the
        // last name pair, 5 the subtext and 6 update.
        super(dataBindingComponent, view,
                (MaterialButton) bindings[7],
                (TextView) bindings[1],
                (TextInputLayout) bindings[10],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[8],
                (TextInputEditText) bindings[3],
                (TextInputLayout) bindings[9],
                (TextView) bindings[5],
                (MaterialButton) bindings[6]);
        // Clears the tags that identified these views for mapBindings.
        cancelButton.setTag(null);
        contactInfoTitle.setTag(null);
        mobileNumberInput.setTag(null);
        firstNameInput.setTag(null);
        lastNameInput.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(
                null);
        mobileSubtext.setTag(null);
        updateButton.setTag(null);

        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(view);

        // The handlers must exist before invalidateAll, because the pass it schedules attaches
        // them to the buttons.
        updateClickListener = new ClickHandler(this, 1);
        cancelClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int switchValue, View view) {
        switch (switchValue) {
            case 1: {
                // Update button: validates the entered contact and stores it.
                DeliveryContactViewModel deliverycontactviewmodel = this.viewModel;
                // With no view model the tap does nothing.
                if (deliverycontactviewmodel != null) {
                    // Logs the tap before validating, so a rejected update is still logged.
                    deliverycontactviewmodel.getFirebaseAnalyticsUtil().logEvent("tap_DLCONT_Update");
                    DeliveryCustomer customer = deliverycontactviewmodel.getCustomer();
                    if (customer != null) {
                        // Each check runs only if the one before passed. The first name comes from
                        // the customer read above. The last name and phone number come from fresh
                        // getCustomer reads, and null is passed when that read returns null.
                        boolean valid = false;
                        if (deliverycontactviewmodel.isFirstNameValid(customer.getFirstName())) {
                            DeliveryCustomer current = deliverycontactviewmodel.getCustomer();
                            if (deliverycontactviewmodel.isLastNameValid(current != null ? current.getLastName() : null)) {
                                current = deliverycontactviewmodel.getCustomer();
                                if (deliverycontactviewmodel.isPhoneNumberValid(current != null ? current.getPhoneNumber() : null)) {
                                    valid = true;
                                }
                            }
                        }
                        // Saving needs all three fields valid and canUpdate true. Otherwise
                        // nothing is saved and no action is posted.
                        if (valid && deliverycontactviewmodel.canUpdate()) {
                            deliverycontactviewmodel.getAppRepository().saveCurrentDeliveryCustomer(customer);
                            // Posted only after the save call returns, so an observer sees the
                            // stored customer.
                            deliverycontactviewmodel.dialogAction.setValue(new ConsumableEvent<>(DialogAction.Update.INSTANCE));
                        }
                    }
                }
                return;
            }
            case 2: {
                // Cancel button: restores the stored contact.
                DeliveryContactViewModel deliverycontactviewmodel = this.viewModel;
                if (deliverycontactviewmodel != null) {
                    deliverycontactviewmodel.getFirebaseAnalyticsUtil().logEvent("tap_DLCONT_Cancel");
                    // Discards edits by reloading the customer held in the repository, then posts
                    // the Cancel action.
                    deliverycontactviewmodel.setCustomer(deliverycontactviewmodel.getAppRepository().getCurrentDeliveryCustomer());
                    deliverycontactviewmodel.dialogAction.setValue(new ConsumableEvent<>(DialogAction.Cancel.INSTANCE));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        DeliveryCustomer customer;
        long dirtyFlags;
        // Reads and clears the flags under the lock. A setViewModel that runs during this pass
        // sets a new bit and requests another pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String firstNameValue = null;
        String phoneNumberVal = null;
        String cancelTextVal = null;
        String titleTextVal = null;
        String lastNameVal = null;
        String mobileSubtextVal = null;
        String updateTextVal = null;
        DeliveryContactViewModel deliverycontactviewmodel = this.viewModel;
        // Mask 3 covers both bits, so values are recomputed after setViewModel (flags 1) or
        // invalidateAll (flags 2). With a null view model every value stays null.
        if ((3 & dirtyFlags) != 0 && deliverycontactviewmodel != null) {
            customer = deliverycontactviewmodel.getCustomer();
            // A missing customer gives an empty string. Otherwise the value passes through
            // toStringOrEmpty.
            firstNameValue = customer != null ? ViewUtilsKt.toStringOrEmpty(customer.getFirstName()) : "";
            customer = deliverycontactviewmodel.getCustomer();
            phoneNumberVal = customer != null ? ViewUtilsKt.toStringOrEmpty(customer.getPhoneNumber()) : "";
            cancelTextVal = deliverycontactviewmodel.resourceProvider.getString(R.string.generic_cancel);
            titleTextVal = deliverycontactviewmodel.resourceProvider.getString(R.string.dlcont_contact_information);
            customer = deliverycontactviewmodel.getCustomer();
            lastNameVal = customer != null ? ViewUtilsKt.toStringOrEmpty(customer.getLastName()) : "";
            mobileSubtextVal = deliverycontactviewmodel.resourceProvider.getString(R.string.dlcont_mobile_number_subtext);
            updateTextVal = deliverycontactviewmodel.resourceProvider.getString(R.string.dlcont_update);
        }

        // Only a full invalidate (bit 2) attaches the listeners and input filters. setViewModel
        // alone (flags 1) leaves them as they are. The phone field gets a digit filter and both
        // name fields an ASCII filter.
        if ((2 & dirtyFlags) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
            BindingAdapters.setDigitFilter(mobileNumberInput);
            BindingAdapters.setAsciiFilter(firstNameInput, true);
            BindingAdapters.setAsciiFilter(lastNameInput, true);
            this.updateButton.setOnClickListener(updateClickListener);
        }
        // Example: setViewModel(null) sets flags to 1, so this block runs and every view is given
        // null text.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(cancelButton, cancelTextVal);
            TextViewBindingAdapter.setText(contactInfoTitle, titleTextVal);
            TextViewBindingAdapter.setText(mobileNumberInput, phoneNumberVal);
            TextViewBindingAdapter.setText(firstNameInput, firstNameValue);
            TextViewBindingAdapter.setText(lastNameInput, lastNameVal);
            TextViewBindingAdapter.setText(mobileSubtext, mobileSubtextVal);
            TextViewBindingAdapter.setText(updateButton, updateTextVal);

        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings, so the flags alone decide pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2, which makes the next pass redo listeners, filters and
            // text.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no field change is ever handled here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean _istrue;
        // Only id 83 is accepted, the same id setViewModel passes to notifyPropertyChanged. Any
        // other id returns false and stores nothing.
        if (83 == variableId) {
            setViewModel((DeliveryContactViewModel) variableValue);
            _istrue = true;
        } else {
            _istrue = false;
        }
        return _istrue;
    }

    @Override
    public final void setViewModel(@Nullable DeliveryContactViewModel deliverycontactviewmodel) {
        viewModel = deliverycontactviewmodel;
        // ORs in bit 1 so that a pending full invalidate (bit 2) is kept.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
