/*
 * Binds the guest contact-info form to a ContactInfoViewModel, pushing its state into the views
 * and routing clicks and checkbox toggles back into it. The constructor maps the inflated views
 * into an array, passes them to the superclass, creates four callbacks with distinct source ids
 * and invalidates. Setting the model sets a dirty bit and requests a rebind. executeBindings then
 * snapshots and clears the bits, recomputes model-driven values and, after an invalidation,
 * attaches listeners and input filters. Callbacks act on whichever model is current and do nothing
 * when it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.R;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.ConsumableEvent;
import com.alvolio.util.ResourceUtil;
import com.alvolio.views.CustomEditText;

import callback.CheckedCallback;
import callback.ClickHandler;
import app.account.ContactInfoViewModel;
import app.account.CreateAccountEvent;

public final class GstInfoBinding extends ContactFormBinding implements CheckedCallback.Listener, ClickHandler.Listener {
    /**
     * Maps the ids of views that carry no binding expressions to slots 11 through 16 of the array
     * mapBindings fills; mapBindings fills the lower slots from the layout's own binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ClickHandler infoClickListener;
    @Nullable
    public final ClickHandler continueClickListener;
    @Nullable
    public final CheckedCallback termsCheckedListener;
    @Nullable
    public final CheckedCallback optInCheckedListener;
    @NonNull
    public final Group pickupGroup;
    /**
     * Bit 1 marks a new contact model, and bit 2 marks a full invalidation that also reattaches
     * listeners. The -1 set in the constructor is overwritten by invalidateAll.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.first_name_layout, 11);
        sViewsWithIds.put(R.id.last_name_layout, 12);
        sViewsWithIds.put(R.id.email_layout, 13);
        sViewsWithIds.put(R.id.mobile_number_layout, 14);
        sViewsWithIds.put(R.id.physical_limitation_items, 15);
        sViewsWithIds.put(R.id.accept_and_continue_disclaimer, 16);
    }

    public GstInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private GstInfoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The casts must match the slot numbers the layout assigns; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, (MaterialButton) bindings[10], (TextView) bindings[16], (TextInputEditText) bindings[3], (TextInputLayout) bindings[13], (CustomEditText) bindings[1], (TextInputLayout) bindings[11], (CustomEditText) bindings[2], (TextInputLayout) bindings[12], (TextInputEditText) bindings[4], (TextView) bindings[5], (TextInputLayout) bindings[14], (TextView) bindings[7], (CheckBox) bindings[9], (CheckBox) bindings[8]);
        this.mDirtyFlags = -1L;
        this.saveButton.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        this.addressInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        Group group = (Group) bindings[6];
        this.pickupGroup = group;
        group.setTag(null);
        this.phoneInput.setTag(null);
        this.addressText.setTag(null);
        this.noteText.setTag(null);
        this.optInCheck.setTag(null);
        this.termsCheck.setTag(null);
        setRootTag(root);
        // Source ids 2 and 3 route checkbox changes, and 1 and 4 route clicks, to the matching
        // branch of the two _internalCallback methods below.
        this.termsCheckedListener = new CheckedCallback(this, 2);
        this.optInCheckedListener = new CheckedCallback(this, 3);
        this.infoClickListener = new ClickHandler(this, 1);
        this.continueClickListener = new ClickHandler(this, 4);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Since 2 falls within the 3 mask, an invalidation refreshes
            // every model-driven view as well as the listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, that is, from a change or invalidation until the
            // next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 9, the id setContactInfo announces, is accepted. Any other id returns
        // false to tell the caller this layout has no such variable.
        if (9 == variableId) {
            setContactInfo((ContactInfoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setContactInfo(@Nullable ContactInfoViewModel contactInfo) {
        this.mContactInfo = contactInfo;
        synchronized (this) {
            // Sets only bit 1, so the next pass refreshes model-driven views but leaves listeners
            // and filters as they are.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so no field notification ever marks it
        // dirty.
        return false;
    }

    @Override // ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source 1 comes from noteText clicks. It posts a Cancel event and logs an analytics
        // event, and skips both when no model is set.
        if (sourceId == 1) {
            ContactInfoViewModel contactInfo = this.mContactInfo;
            boolean contactInfoNotNull = contactInfo != null;
            if (contactInfoNotNull) {
                contactInfo.stateData.setValue(new ConsumableEvent<>(CreateAccountEvent.Cancel.INSTANCE));
                contactInfo.firebaseAnalyticsUtil.logEvent("tap_GSTINF_PU_InfoBall");
            }
        } else if (sourceId == 4) {
            ContactInfoViewModel contactInfo2 = this.mContactInfo;
            boolean contactInfoNotNull2 = contactInfo2 != null;
            if (contactInfoNotNull2) {
                if (contactInfo2.orderRepository.isDelivery()) {
                    contactInfo2.firebaseAnalyticsUtil.logEvent("tap_GSTINF_DL_Continue");
                } else {
                    contactInfo2.firebaseAnalyticsUtil.logEvent("tap_GSTINF_PU_Continue");
                }
                contactInfo2.stateData.setValue(new ConsumableEvent<>(CreateAccountEvent.Success.INSTANCE));
            }
        }
    }

    @Override // CheckedCallback.Listener
    public final void _internalCallbackOnCheckedChanged(int sourceId, boolean isChecked) {
        if (sourceId == 2) {
            ContactInfoViewModel contactInfo = this.mContactInfo;
            boolean contactInfoNotNull = contactInfo != null;
            if (contactInfoNotNull) {
                // Writes straight into the model field; a later binding pass reads the checkbox
                // state back from it.
                contactInfo.termsChecked = isChecked;
            }
        } else if (sourceId == 3) {
            ContactInfoViewModel contactInfo2 = this.mContactInfo;
            boolean contactInfoNotNull2 = contactInfo2 != null;
            if (contactInfoNotNull2) {
                contactInfo2.optInChecked = isChecked;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String contactPhoneLabelString;
        boolean pickupGroupVisible;
        boolean optInChecked;
        boolean termsChecked;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change arriving mid-pass sets
            // fresh bits instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContactInfoViewModel contactInfo = this.mContactInfo;
        // Runs when the model was replaced or everything was invalidated. A null model yields no
        // label and unchecked boxes, and because delivery defaults to false, the pickup group
        // stays visible.
        if ((3 & dirtyFlags) != 0) {
            boolean delivery;
            if (contactInfo != null) {
                termsChecked = contactInfo.termsChecked;
                delivery = contactInfo.orderRepository.isDelivery();
                ResourceUtil resourceUtil = contactInfo.resourceUtil;
                contactPhoneLabelString = contactInfo.orderRepository.isDelivery()
                        ? resourceUtil.getString(R.string.dlcont_mobile_number_subtext)
                        : resourceUtil.getString(R.string.gstinf_phone_pickup_subtext);
                optInChecked = contactInfo.optInChecked;
            } else {
                contactPhoneLabelString = null;
                optInChecked = false;
                termsChecked = false;
                delivery = false;
            }
            // For example, a delivery order gives delivery true, which hides the pickup group.
            pickupGroupVisible = !delivery;
        } else {
            // These values only satisfy definite assignment. The view updates below run under the
            // same mask, so they are never applied.
            contactPhoneLabelString = null;
            optInChecked = false;
            termsChecked = false;
            pickupGroupVisible = false;
        }
        // Bit 2 comes only from invalidateAll, so listeners and input filters are attached once
        // per invalidation, not on every model change.
        if ((2 & dirtyFlags) != 0) {
            this.saveButton.setOnClickListener(this.continueClickListener);
            BindingAdapters.setAsciiFilter(this.nameInput, true);
            BindingAdapters.setAsciiFilter(this.phoneInput, false);
            BindingAdapters.setAsciiFilter(this.emailInput, false);
            BindingAdapters.setDigitFilter(this.addressInput);
            this.noteText.setOnClickListener(this.infoClickListener);
            CompoundButtonBindingAdapter.setListeners(this.optInCheck, this.optInCheckedListener, null);
            CompoundButtonBindingAdapter.setListeners(this.termsCheck, this.termsCheckedListener, null);
        }
        // Applies the values computed above. With only bit 2 set, as on the first pass before any
        // model, the null-model defaults are shown.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setVisibilityFromBoolean(this.pickupGroup, pickupGroupVisible);
            TextViewBindingAdapter.setText(this.addressText, contactPhoneLabelString);
            CompoundButtonBindingAdapter.setChecked(this.optInCheck, optInChecked);
            CompoundButtonBindingAdapter.setChecked(this.termsCheck, termsChecked);
        }
    }
}
