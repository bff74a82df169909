/*
 * Holds typed references to the views of the confirm-order bottom sheet and one bindable view
 * model, so code can reach each view without looking it up by id. A subclass passes the views to
 * the constructor, which copies each into a final field, and it also implements setViewModel. The
 * static inflate builds the layout and returns the binding the data binding library creates for
 * it. Callers use inflate, then setViewModel, and then read views from the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import com.alvolio.R;
import com.alvolio.confirmorder.ConfirmOrderViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Base of ConfirmOrderBindingImpl: the views and variables of its layout (confirm_order_bottom_sheet).
 */
public abstract class ConfirmOrderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout paymentContainer;

    @NonNull
    public final TextView customerSupportView;

    @NonNull
    public final MaterialButton trackDeliveryButton;

    @NonNull
    public final View pickupDivider;

    @NonNull
    public final View pickupDetailsDivider;

    /**
     * This is a ViewStubProxy, so the instructions layout stays uninflated until the stub is
     * inflated; its views and nested binding are absent before that.
     */
    @NonNull
    public final ViewStubProxy includeInstructionsLayout;

    @NonNull
    public final ImageView marketingImage;

    @NonNull
    public final RecyclerView orderDetailsRecyclerView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView orderNumberView;

    @NonNull
    public final TextView addressView;

    @NonNull
    public final TextView headerView;

    @NonNull
    public final MaterialButton trackPickupButton;

    @NonNull
    public final MaterialButton doneButton;

    /**
     * The included payment layout has its own binding, so its views are reached through this
     * object rather than through fields here.
     */
    @NonNull
    public final PaymentDetailsBinding includePaymentDetails;

    @NonNull
    public final TextView locationLabel;

    @NonNull
    public final ImageView directionsImage;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialButton reorderButton;

    /**
     * Holds the model that getViewModel returns; it stays null until something assigns it.
     */
    @Bindable
    public ConfirmOrderViewModel viewModel;

    public ConfirmOrderBinding(Object _bindingComponent, View _root, ConstraintLayout paymentContainer, TextView customerSupportView, MaterialButton trackDeliveryButton, View pickupDivider, View pickupDetailsDivider, ViewStubProxy includeInstructionsLayout, ImageView marketingImage, RecyclerView orderDetailsRecyclerView, TextView nameView, TextView orderNumberView, TextView addressView, TextView headerView, MaterialButton trackPickupButton, MaterialButton doneButton, PaymentDetailsBinding includePaymentDetails, TextView locationLabel, ImageView directionsImage, MaterialButton actionButton, MaterialButton reorderButton) {
        // The 5 is the count of observable local fields for which the base class reserves listener
        // slots.
        super(_bindingComponent, _root, 5);
        this.paymentContainer = paymentContainer;
        this.customerSupportView = customerSupportView;
        this.trackDeliveryButton = trackDeliveryButton;
        this.pickupDivider = pickupDivider;
        this.pickupDetailsDivider = pickupDetailsDivider;
        this.includeInstructionsLayout = includeInstructionsLayout;
        this.marketingImage = marketingImage;
        this.orderDetailsRecyclerView = orderDetailsRecyclerView;
        this.nameView = nameView;
        this.orderNumberView = orderNumberView;
        this.addressView = addressView;
        this.headerView = headerView;
        this.trackPickupButton = trackPickupButton;
        this.doneButton = doneButton;
        this.includePaymentDetails = includePaymentDetails;
        this.locationLabel = locationLabel;
        this.directionsImage = directionsImage;
        this.actionButton = actionButton;
        this.reorderButton = reorderButton;
    }

    public abstract void setViewModel(@Nullable ConfirmOrderViewModel viewModel);

    @Nullable
    public ConfirmOrderViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates confirm_order_bottom_sheet through the default binding component; with
        // attachToRoot false, root only supplies layout parameters and the view is not added to
        // it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.confirm_order_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
