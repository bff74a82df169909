/*
 * Declares the order-in-progress screen's views, a nested payment-details binding and six bindable
 * variables. Most views arrive through the constructor, and seven more are found by id from the
 * root after the others are assigned. The delivery-banner and content setters change view
 * visibility as soon as they are called. Scan code, view model and progress are left abstract, and
 * setIsTracking forwards to setShowProgress. Every getter returns the stored value as is, which
 * stays null until something assigns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.alvolio.R;
import com.google.android.material.button.MaterialButton;
import orderhistory.OrderDetailsViewModel;

/**
 * Base of FragmentOrderInProgressBindingImpl: the views and variables of its layout (fragment_order_in_progress).
 */
public abstract class FragmentOrderInProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView orderNumberText;

    @NonNull
    public final View progressView;

    @NonNull
    public final TextView pickupLabelText;

    @NonNull
    public final TextView pickupTimeText;

    @NonNull
    public final TextView estimatedTimeText;

    @NonNull
    public final MaterialButton trackMyOrderButton;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final LinearLayout storeInfoLayout;

    @NonNull
    public final RecyclerView orderDetailsRecyclerView;

    /**
     * A child binding for an included layout rather than a view. Its own views and variables are
     * reached through its fields.
     */
    @NonNull
    public final PaymentDetailsBinding bindingContainer;

    @NonNull
    public final LinearLayout pickupType;

    @NonNull
    public final ImageView pickupTypeIcon;

    @NonNull
    public final TextView pickupTypeText;

    @NonNull
    public final TextView enterCodeLink;

    @NonNull
    public final TextView scanCodeLink;

    @NonNull
    public final TextView orderTimeText;

    @NonNull
    public final TextView promiseTimeText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView storeAddressText;

    @NonNull
    public final LinearLayout storePhoneIcon;

    @NonNull
    public final TextView directionsButton;

    @NonNull
    public final LinearLayout callStoreButton;

    @NonNull
    public final TextView storeHoursText;

    @NonNull
    public final MaterialButton trackPickupButton;

    @NonNull
    public final TextView addressTextView;

    @NonNull
    public final TextView amountTextView;

    @NonNull
    public final View pickupStatusLayout;

    @NonNull
    public final TextView customerSupportTextView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView orderInProgressCancel;

    @NonNull
    public final TextView deliveryBanner;

    /**
     * The Boolean variables are boxed, so each one starts as null and its getter can return null.
     */
    @Bindable
    public Boolean mDeliveryBannerVisible;

    @Bindable
    public Boolean mLayoutWasGone;

    @Bindable
    public Boolean mShowScanCode;

    @Bindable
    public OrderDetailsViewModel mViewModel;

    @Bindable
    public Boolean mShowProgress;

    /**
     * This class declares no setter for mSubtitle, and nothing here writes subtitleText from it.
     */
    @Bindable
    public String mSubtitle;

    /**
     * There are twenty-four arguments: twenty-three views and the nested PaymentDetailsBinding,
     * stored in declaration order. Many share the TextView or LinearLayout type, so a caller
     * passing them out of order would silently swap views.
     */
    public FragmentOrderInProgressBinding(Object _bindingComponent, View _root, TextView orderNumberText, View progressView, TextView pickupLabelText, TextView pickupTimeText, TextView estimatedTimeText, MaterialButton trackMyOrderButton, NestedScrollView nestedScrollView, LinearLayout storeInfoLayout, RecyclerView orderDetailsRecyclerView, PaymentDetailsBinding bindingContainer, LinearLayout pickupType, ImageView pickupTypeIcon, TextView pickupTypeText, TextView enterCodeLink, TextView scanCodeLink, TextView orderTimeText, TextView promiseTimeText, TextView subtitleText, TextView storeAddressText, LinearLayout storePhoneIcon, TextView directionsButton, LinearLayout callStoreButton, TextView storeHoursText, MaterialButton trackPickupButton) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.orderNumberText = orderNumberText;
        this.progressView = progressView;
        this.pickupLabelText = pickupLabelText;
        this.pickupTimeText = pickupTimeText;
        this.estimatedTimeText = estimatedTimeText;
        this.trackMyOrderButton = trackMyOrderButton;
        this.nestedScrollView = nestedScrollView;
        this.storeInfoLayout = storeInfoLayout;
        this.orderDetailsRecyclerView = orderDetailsRecyclerView;
        this.bindingContainer = bindingContainer;
        this.pickupType = pickupType;
        this.pickupTypeIcon = pickupTypeIcon;
        this.pickupTypeText = pickupTypeText;
        this.enterCodeLink = enterCodeLink;
        this.scanCodeLink = scanCodeLink;
        this.orderTimeText = orderTimeText;
        this.promiseTimeText = promiseTimeText;
        this.subtitleText = subtitleText;
        this.storeAddressText = storeAddressText;
        this.storePhoneIcon = storePhoneIcon;
        this.directionsButton = directionsButton;
        this.callStoreButton = callStoreButton;
        this.storeHoursText = storeHoursText;
        this.trackPickupButton = trackPickupButton;
        // Views that no binding expression touches are looked up by id.
        this.addressTextView = _root.findViewById(R.id.address_text_view);
        // findViewById is generic, so each result is cast to its field's type on assignment. A
        // view of another class under that id throws ClassCastException here.
        this.amountTextView = _root.findViewById(R.id.amount_text_view);
        // Typed only as View, so a caller must cast it before using any layout-specific method.
        this.pickupStatusLayout = _root.findViewById(R.id.pickup_types_layout);
        this.customerSupportTextView = _root.findViewById(R.id.customer_support_text_view);
        this.contentLayout = _root.findViewById(R.id.content_layout);
        this.orderInProgressCancel = _root.findViewById(R.id.order_in_progress_cancel);
        this.deliveryBanner = _root.findViewById(R.id.delivery_banner);
    }

    /** The delivery banner shows only while this is TRUE. */
    public void setDeliveryBannerVisible(@Nullable Boolean deliveryBannerVisible) {
        // Stored so that the getter can report it. Nothing else in this class reads it back.
        this.mDeliveryBannerVisible = deliveryBannerVisible;
        // Applied at once rather than through a rebind. Both null and FALSE give GONE, so the
        // hidden banner takes no layout space.
        deliveryBanner.setVisibility(Boolean.TRUE.equals(deliveryBannerVisible) ? View.VISIBLE : View.GONE);
    }

    @Nullable
    public Boolean getDeliveryBannerVisible() {
        return mDeliveryBannerVisible;
    }

    /** While TRUE the content is gone; setting it back shows the content again. */
    public void setLayoutWasGone(@Nullable Boolean layoutWasGone) {
        this.mLayoutWasGone = layoutWasGone;
        // Null counts as not gone, so passing null shows the content. TRUE uses GONE, which also
        // frees the content's space.
        contentLayout.setVisibility(Boolean.TRUE.equals(layoutWasGone) ? View.GONE : View.VISIBLE);
    }

    @Nullable
    public Boolean getLayoutWasGone() {
        return mLayoutWasGone;
    }

    /**
     * The parameter is a primitive, so no caller can reset mShowScanCode to null through this
     * setter.
     */
    public abstract void setShowScanCode(boolean showScanCode);

    @Nullable
    public Boolean getShowScanCode() {
        // Returns null until a value has been stored, even though the setter only takes true or
        // false.
        return mShowScanCode;
    }

    /**
     * Left abstract, so how a new model reaches the views is decided by the concrete binding.
     */
    public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

    @Nullable
    public OrderDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setShowProgress(boolean showProgress);

    /**
     * Like the scan-code getter, this returns null before any value is stored, despite the
     * primitive setter.
     */
    @Nullable
    public Boolean getShowProgress() {
        return mShowProgress;
    }

    /** Tracking shown: the track-my-order button and progress view step aside, as for showProgress. */
    public void setIsTracking(@Nullable Boolean isTracking) {
        // Null and FALSE both become false here, so the primitive setter never receives null. For
        // example, setIsTracking(null) acts the same as setShowProgress(false).
        setShowProgress(Boolean.TRUE.equals(isTracking));
    }

    @NonNull
    public static FragmentOrderInProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_order_in_progress with the default component. attachToRoot decides
        // whether root receives the inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_in_progress, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
