/*
 * Binds the order confirmation screen's views to a ConfirmOrderViewModel and routes taps on five
 * views back into that view model. Pending work is kept as bits in dirtyFlags. The view model,
 * four LiveData text events and the included payment-details binding each own a bit, and
 * invalidateAll sets a separate full-refresh bit. executeBindings takes a snapshot of those bits
 * under the lock, recomputes only the values whose bits are set and writes them to the views. It
 * then runs the included payment-details binding and, once inflated, the instructions stub
 * binding. onClick receives the id of each ClickHandler and turns it into analytics events,
 * LiveData writes or navigation calls on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.confirmorder.ConfirmOrderModel;
import com.alvolio.confirmorder.ConfirmOrderViewModel;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.ConsumableEvent;
import com.alvolio.webservice.json.Account;
import com.alvolio.webservice.json.ConfirmOrderDelivery;
import analytics.FirebaseAnalyticsUtil;
import app.ui.helpers.ViewUtilsKt;
import app.remoteconfig.RemoteConfigHelper;
import confirmorder.ConfirmMarketingConfig;
import confirmorder.MarketingConfigRepository;
import callback.ClickHandler;
import text.TextChecks;

public final class ConfirmOrderBindingImpl extends ConfirmOrderBinding implements ClickHandler.ActionListener {

    /**
     * Describes the one included layout so that mapBindings creates its binding in slot 16.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, so the
     * constructor can still reach them; for example, the order details list is at slot 21.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 address, 2 order number, 4 name, 8 payment details, 16 header, 32 view model, 64
     * full refresh. executeBindings also sets 128 or 256 on its local copy. After construction it
     * is read and written only inside synchronized(this).
     */
    public long dirtyFlags;

    /**
     * Each handler carries the source id that onClick switches on: 5 delivery tracking, 1
     * directions, 2 marketing image, 3 done, 4 pickup tracking.
     */
    @Nullable
    public final ClickHandler trackDeliveryCallback;
    @Nullable
    public final ClickHandler directionsCallback;
    @Nullable
    public final ClickHandler trackingUrlCallback;
    @Nullable
    public final ClickHandler doneCallback;
    @Nullable
    public final ClickHandler trackPickupCallback;

    static {
        // The view array has 24 slots. Slot 16 is the included payment details layout, which sits
        // inside the container at slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(24);
        includedLayouts.setIncludes(1, new String[]{"include_payment_details"}, new int[]{16}, new int[]{R.layout.include_payment_details});
        includes = includedLayouts;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slot 6 holds the instructions ViewStub, which the constructor wraps in a ViewStubProxy.
        sparseIntArray.put(R.id.include_instructions_layout, 6);
        sparseIntArray.put(R.id.handle_bar, 17);
        sparseIntArray.put(R.id.divider_top1, 18);
        sparseIntArray.put(R.id.divider_bottom1, 19);
        sparseIntArray.put(R.id.order_details_label, 20);
        sparseIntArray.put(R.id.order_details_recycler_view, 21);
        sparseIntArray.put(R.id.action_button, 22);
        sparseIntArray.put(R.id.reorder_button, 23);
    }

    public ConfirmOrderBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The count 24 must cover every slot the constructor reads, up to bindings[23].
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, includes, viewsWithIds));
    }

    private ConfirmOrderBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 0 is the NestedScrollView root; it is not passed to the base class and only has its
        // tag cleared below.
        super(dataBindingComponent, view, (ConstraintLayout) bindings[1], (TextView) bindings[15],
                (MaterialButton) bindings[14], (View) bindings[10], (View) bindings[7],
                new ViewStubProxy((ViewStub) bindings[6]), (ImageView) bindings[11], (RecyclerView) bindings[21],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[2],
                (MaterialButton) bindings[13], (MaterialButton) bindings[12], (PaymentDetailsBinding) bindings[16],
                (TextView) bindings[3], (ImageView) bindings[5],
                (MaterialButton) bindings[22], (MaterialButton) bindings[23]);
        // Every bit is marked dirty while the views are wired up; invalidateAll at the end
        // replaces this value with the single full-refresh bit 64.
        dirtyFlags = -1;
        // Clears the binding tags that the layout carried, now that the views are mapped.
        paymentContainer.setTag(null);
        customerSupportView.setTag(null);
        trackDeliveryButton.setTag(null);
        pickupDivider.setTag(null);
        pickupDetailsDivider.setTag(null);
        // The stub is not inflated yet, so here it only learns its parent binding; its own binding
        // is run from executeBindings once it exists.
        includeInstructionsLayout.setContainingBinding(this);
        marketingImage.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        nameView.setTag(null);
        orderNumberView.setTag(null);
        addressView.setTag(null);
        headerView.setTag(null);
        trackPickupButton.setTag(null);
        doneButton.setTag(null);
        // Registers the included payment-details binding as a child of this binding.
        setContainedBinding(includePaymentDetails);
        locationLabel.setTag(null);
        directionsImage.setTag(null);
        setRootTag(view);
        // These ids must match the branches in onClick; swapping two numbers swaps the actions of
        // two views.
        trackDeliveryCallback = new ClickHandler(this, 5);
        directionsCallback = new ClickHandler(this, 1);
        trackingUrlCallback = new ClickHandler(this, 2);
        doneCallback = new ClickHandler(this, 3);
        trackPickupCallback = new ClickHandler(this, 4);
        // Sets only bit 64, which every mask tested in executeBindings contains, so the first pass
        // computes and writes everything. The payment-details child is invalidated as well.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean isEnabled = false;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        // Id 5, delivery tracking: the tap is always logged when a view model
                        // exists. The delivery object is posted as a one-shot event only if it
                        // exists and has a tracking URL.
                        if (sourceId == 5) {
                            ConfirmOrderViewModel confirmOrderViewModel = this.viewModel;
                            if (confirmOrderViewModel != null) {
                                isEnabled = true;
                            }
                            if (isEnabled) {
                                confirmOrderViewModel.getFirebaseAnalyticsUtil().logEvent("tap_CONFRM_DL_TrackMyOrder");
                                ConfirmOrderDelivery confirmOrderDelivery = confirmOrderViewModel.getConfirmDelivery();
                                if (confirmOrderDelivery != null && confirmOrderDelivery.getTrackingUrl() != null) {
                                    confirmOrderViewModel.getDeliveryEvent().setValue(new ConsumableEvent<>(confirmOrderViewModel.getConfirmDelivery()));
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Id 4, pickup tracking: shows the reminder by setting its LiveData to true,
                    // then logs the tap.
                    ConfirmOrderViewModel confirmOrderViewModel2 = this.viewModel;
                    if (confirmOrderViewModel2 != null) {
                        isEnabled = true;
                    }
                    if (isEnabled) {
                        confirmOrderViewModel2.getReminderVisible().setValue(Boolean.TRUE);
                        confirmOrderViewModel2.getFirebaseAnalyticsUtil().logEvent("tap_CONFRM_PU_TrackMyOrder");
                        return;
                    }
                    return;
                }
                // Id 3, done: logs under a delivery or pickup event name, then branches on the
                // account. A guest whose order model says an account exists gets the sign-in
                // prompt. Any other guest, including one with no order model, gets the
                // create-account prompt. A registered user has the order data cleared before going
                // home. With no account, nothing happens beyond the log.
                ConfirmOrderViewModel confirmOrderViewModel3 = this.viewModel;
                if (confirmOrderViewModel3 != null) {
                    boolean isDelivery = confirmOrderViewModel3.getOrderTypeUtil().isDelivery();
                    FirebaseAnalyticsUtil firebaseAnalyticsUtil = confirmOrderViewModel3.getFirebaseAnalyticsUtil();
                    if (isDelivery) {
                        firebaseAnalyticsUtil.logEvent("tap_CONFRM_DL_Done");
                    } else {
                        firebaseAnalyticsUtil.logEvent("tap_CONFRM_PU_Done");
                    }
                    Account account = confirmOrderViewModel3.getAccount();
                    if (account != null) {
                        boolean guestUser = account.isGuestUser();
                        if (guestUser) {
                            ConfirmOrderModel confirmOrderModel = confirmOrderViewModel3.getConfirmOrder();
                            if (confirmOrderModel != null && confirmOrderModel.getAccountExists()) {
                                confirmOrderViewModel3.getShowSignInPrompt().setValue(Boolean.TRUE);
                            } else {
                                confirmOrderViewModel3.getShowCreateAccountPrompt().setValue(Boolean.TRUE);
                            }
                        } else if (!guestUser) {
                            confirmOrderViewModel3.clearOrderData();
                            confirmOrderViewModel3.navigateHome();
                        }
                    }
                    return;
                }
                return;
            }
            // Id 2, marketing image: acts only when the view model says a marketing prompt is
            // needed, and passes the active config's target URL on as a toast event.
            ConfirmOrderViewModel confirmOrderViewModel4 = this.viewModel;
            if (!(confirmOrderViewModel4 != null)) {
                return;
            }
            if (confirmOrderViewModel4.isMarketingPromptNeeded()) {
                MarketingConfigRepository marketingConfigRepository = confirmOrderViewModel4.getConfirmMarketingConfigHelper();
                ConfirmMarketingConfig marketingConfig = marketingConfigRepository.getActiveConfig();
                String url;
                if (marketingConfig != null) {
                    url = marketingConfig.getTargetUrl();
                } else {
                    url = null;
                }
                String normalizedUrl = ViewUtilsKt.toStringOrEmpty(url);
                // Only a network URL is passed on
                if (!URLUtil.isNetworkUrl(normalizedUrl)) {
                    url = "";
                }
                if (url != null && url.length() > 0) {
                    isEnabled = true;
                }
                if (isEnabled) {
                    confirmOrderViewModel4.getToastEvent().setValue(new ConsumableEvent<>(url));
                    return;
                }
                return;
            }
            return;
        }
        // Id 1, directions: reads the address from addressView rather than from the view model,
        // logs the tap, and posts the text as an event only when it is not blank.
        ConfirmOrderViewModel confirmOrderViewModel5 = this.viewModel;
        if (!(confirmOrderViewModel5 != null)) {
            return;
        }
        TextView textView = this.addressView;
        if (textView != null) {
            textView.getText();
            CharSequence text2 = textView.getText();
            confirmOrderViewModel5.getFirebaseAnalyticsUtil().logEvent("tap_CONFRM_PU_Directions");
            if (text2 != null) {
                String address = text2.toString();
                if (address != null && !TextChecks.isBlank(address)) {
                    confirmOrderViewModel5.getStoreAddressText().setValue(new ConsumableEvent<>(address));
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmOrderViewModel confirmOrderViewModel = this.viewModel;
        String headerText = null;
        boolean showPaymentDetails;
        boolean showPickupTracking;
        boolean isPayAtStore;
        boolean showDirections;
        String addressText;
        String orderNumberText;
        String nameText;
        String locationText;
        boolean isPickupLocation;
        boolean isDelivery;
        CharSequence customerSupportText;
        // 119 is every low bit except 8, so a change to payment details alone skips all value work
        // and reaches only the child executeBindingsOn at the end.
        if ((flags & 119) != 0) {
            // Bits 32 and 64 cover values read directly from the view model. These are not
            // observed, so they refresh only when the view model is set or everything is
            // invalidated.
            long viewModelFlags = flags & 96;
            if (viewModelFlags != 0) {
                boolean isDeliveryLocation;
                if (confirmOrderViewModel != null) {
                    customerSupportText = confirmOrderViewModel.buildCustomerSupportText();
                    showPaymentDetails = !confirmOrderViewModel.getAccountUtil().shouldHidePaymentDetails();
                    isDelivery = confirmOrderViewModel.isDelivery();
                    // Pickup tracking needs all three: a pickup order, an order model that reports
                    // an available tracker, and a remote config flag named after the country code.
                    // For example, code "us" reads key "us_order_tracking".
                    if (!confirmOrderViewModel.isDelivery()) {
                        ConfirmOrderModel confirmOrderModel = confirmOrderViewModel.getConfirmOrder();
                        if (confirmOrderModel != null ? confirmOrderModel.getOrderTrackerAvailable() : false) {
                            RemoteConfigHelper remoteConfigHelper = confirmOrderViewModel.getRemoteConfigHelper();
                            String orderTrackingKey = remoteConfigHelper.getCountryCode().concat("_order_tracking");
                            if (remoteConfigHelper.getFirebaseRemoteConfig().getBoolean(orderTrackingKey)) {
                                showPickupTracking = true;
                            } else {
                                showPickupTracking = false;
                            }
                        } else {
                            showPickupTracking = false;
                        }
                    } else {
                        showPickupTracking = false;
                    }
                    isDeliveryLocation = confirmOrderViewModel.isDelivery();
                    isPayAtStore = confirmOrderViewModel.isPayAtStore();
                } else {
                    customerSupportText = null;
                    showPickupTracking = false;
                    isDeliveryLocation = false;
                    isPayAtStore = false;
                    showPaymentDetails = false;
                    isDelivery = false;
                }
                if (viewModelFlags != 0) {
                    if (isDeliveryLocation) {
                        flags |= 256;
                    } else {
                        flags |= 128;
                    }
                }
                showDirections = !isDelivery;
                // Picks the label from string resources by order type: the delivery location
                // string when the view model reports delivery, the pickup location string
                // otherwise.
                locationText = this.locationLabel.getResources().getString(isDeliveryLocation ? R.string.confrm_delivery_location : R.string.confrm_pickup_location);
                isPickupLocation = !isDeliveryLocation;
            } else {
                locationText = null;
                customerSupportText = null;
                showDirections = false;
                showPickupTracking = false;
                isPickupLocation = false;
                isPayAtStore = false;
                showPaymentDetails = false;
                isDelivery = false;
            }
            // Each LiveData block registers its observer under its own local id (0 address, 1
            // order number, 2 name, 4 header), and onFieldChange maps these back to dirty bits.
            // Re-registering under the same id moves the observer when a new view model is set.
            if ((flags & 97) != 0) {
                LiveData addressData;
                if (confirmOrderViewModel != null) {
                    addressData = confirmOrderViewModel.getAddressText();
                } else {
                    addressData = null;
                }
                updateLiveDataRegistration(0, addressData);
                ConsumableEvent consumableEvent;
                if (addressData != null) {
                    consumableEvent = (ConsumableEvent) addressData.getValue();
                } else {
                    consumableEvent = null;
                }
                if (consumableEvent != null) {
                    // The text comes from getContentIfNotHandled, and the view is then set to
                    // whatever that returns, null included.
                    addressText = (String) consumableEvent.getContentIfNotHandled();
                } else {
                    addressText = null;
                }
            } else {
                addressText = null;
            }
            if ((flags & 98) != 0) {
                LiveData orderNumberData;
                if (confirmOrderViewModel != null) {
                    orderNumberData = confirmOrderViewModel.getOrderNumberText();
                } else {
                    orderNumberData = null;
                }
                updateLiveDataRegistration(1, orderNumberData);
                ConsumableEvent consumableEvent2;
                if (orderNumberData != null) {
                    consumableEvent2 = (ConsumableEvent) orderNumberData.getValue();
                } else {
                    consumableEvent2 = null;
                }
                if (consumableEvent2 != null) {
                    orderNumberText = (String) consumableEvent2.getContentIfNotHandled();
                } else {
                    orderNumberText = null;
                }
            } else {
                orderNumberText = null;
            }
            if ((flags & 100) != 0) {
                LiveData nameData;
                if (confirmOrderViewModel != null) {
                    nameData = confirmOrderViewModel.getNameText();
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(2, nameData);
                ConsumableEvent consumableEvent3;
                if (nameData != null) {
                    consumableEvent3 = (ConsumableEvent) nameData.getValue();
                } else {
                    consumableEvent3 = null;
                }
                if (consumableEvent3 != null) {
                    nameText = (String) consumableEvent3.getContentIfNotHandled();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }
            if ((flags & 112) != 0) {
                LiveData headerData;
                if (confirmOrderViewModel != null) {
                    headerData = confirmOrderViewModel.getHeaderText();
                } else {
                    headerData = null;
                }
                updateLiveDataRegistration(4, headerData);
                ConsumableEvent consumableEvent4;
                if (headerData != null) {
                    consumableEvent4 = (ConsumableEvent) headerData.getValue();
                } else {
                    consumableEvent4 = null;
                }
                if (consumableEvent4 != null) {
                    headerText = (String) consumableEvent4.getContentIfNotHandled();
                }
            }
        } else {
            isPickupLocation = false;
            showDirections = false;
            isDelivery = false;
            showPickupTracking = false;
            isPayAtStore = false;
            customerSupportText = null;
            locationText = null;
            nameText = null;
            orderNumberText = null;
            headerText = null;
            addressText = null;
            showPaymentDetails = false;
        }
        // All view-model-derived values are written together here. The instructions stub gets its
        // isPayAtStore variable (id 30) only if it is already inflated.
        if ((flags & 96) != 0) {
            TextViewBindingAdapter.setText(this.customerSupportView, customerSupportText);
            BindingAdapters.setVisibilityFromBoolean(this.customerSupportView, isDelivery);
            BindingAdapters.setVisibilityFromBoolean(this.trackDeliveryButton, isDelivery);
            BindingAdapters.setVisibilityFromBoolean(this.pickupDivider, isPickupLocation);
            BindingAdapters.setVisibilityFromBoolean(this.pickupDetailsDivider, isPickupLocation);
            if (this.includeInstructionsLayout.isInflated()) {
                this.includeInstructionsLayout.getBinding().setVariable(30, Boolean.valueOf(isPayAtStore));
            }
            BindingAdapters.setVisibilityFromBoolean(this.nameView, isPickupLocation);
            BindingAdapters.setVisibilityFromBoolean(this.orderNumberView, isPickupLocation);
            BindingAdapters.setVisibilityFromBoolean(this.trackPickupButton, showPickupTracking);
            BindingAdapters.setVisibilityFromBoolean(this.includePaymentDetails.getRoot(), showPaymentDetails);
            TextViewBindingAdapter.setText(this.locationLabel, locationText);
            BindingAdapters.setVisibilityFromBoolean(this.directionsImage, showDirections);
            this.includePaymentDetails.setOrderModel(confirmOrderViewModel);
        }
        // Listeners are attached only on a full refresh, because the handler fields are final and
        // never change.
        if ((64 & flags) != 0) {
            this.trackDeliveryButton.setOnClickListener(this.trackDeliveryCallback);
            this.marketingImage.setOnClickListener(this.trackingUrlCallback);
            this.trackPickupButton.setOnClickListener(this.trackPickupCallback);
            this.doneButton.setOnClickListener(this.doneCallback);
            this.directionsImage.setOnClickListener(this.directionsCallback);
        }
        // Each text view is rewritten only when its own bit or a refresh bit is set, so one
        // LiveData change leaves the other texts alone.
        if ((flags & 100) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameText);
        }
        if ((flags & 98) != 0) {
            TextViewBindingAdapter.setText(this.orderNumberView, orderNumberText);
        }
        if ((flags & 97) != 0) {
            TextViewBindingAdapter.setText(this.addressView, addressText);
        }
        if ((112 & flags) != 0) {
            TextViewBindingAdapter.setText(this.headerView, headerText);
        }
        // The children run last, after this pass has handed the view model to the payment binding;
        // the instructions binding is null until the stub inflates.
        ViewDataBinding.executeBindingsOn(this.includePaymentDetails);
        if (this.includeInstructionsLayout.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.includeInstructionsLayout.getBinding());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includePaymentDetails.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        this.includePaymentDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeAddressText((LiveData<ConsumableEvent<String>>) (LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeOrderNumberText((LiveData<ConsumableEvent<String>>) (LiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeNameText((LiveData<ConsumableEvent<String>>) (LiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangePaymentDetails((PaymentDetailsBinding) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeHeaderText((LiveData<ConsumableEvent<String>>) (LiveData) object, fieldId);
    }

    /**
     * Only a whole-value change (fieldId 0) marks bit 1; any other fieldId is ignored. The
     * handlers below follow the same pattern with their own bits.
     */
    private boolean onChangeAddressText(LiveData<ConsumableEvent<String>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 8 is outside the 119 mask, so executeBindings answers it only by running the child
     * binding.
     */
    private boolean onChangePaymentDetails(PaymentDetailsBinding paymentDetailsBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeNameText(LiveData<ConsumableEvent<String>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeHeaderText(LiveData<ConsumableEvent<String>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeOrderNumberText(LiveData<ConsumableEvent<String>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includePaymentDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (83 != variableId) {
            return false;
        }
        setViewModel((ConfirmOrderViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable ConfirmOrderViewModel confirmOrderViewModel) {
        this.viewModel = confirmOrderViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
