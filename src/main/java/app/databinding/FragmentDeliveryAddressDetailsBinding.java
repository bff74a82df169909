/*
 * Declares the delivery-time screen binding: view references filled from mapped slots, the
 * included address form as a nested binding, and a bindable DeliveryViewModel. The Impl wires
 * click callbacks to the buttons and radios. On each binding pass it computes texts and
 * visibilities from mViewModel, then runs the form's own bindings. None of the screen's values
 * appear until the view model is set through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.alvolio.delivery.DeliveryViewModel;

/**
 * base for the delivery or pickup step: choice radios, nested address form, navigation buttons and
 * an error line, bound to mViewModel
 */
public abstract class FragmentDeliveryAddressDetailsBinding extends ViewDataBinding {

    public static final int sVersion = 0;
    /**
     * The Impl reads this field at click time as well as during binding, so a click with no view
     * model does nothing.
     */
    @Nullable
    @Bindable
    public DeliveryViewModel mViewModel;

    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final FragmentContainerView orderFragmentContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    /**
     * The Impl labels this radio as the later option, and clicking it opens the future date-time
     * picker. pickupRadio is the as-soon-as-possible option and sets the order time to NOW.
     */
    @NonNull
    public final RadioButton deliveryRadio;
    @NonNull
    public final IncludeDeliveryInstructionsBinding addressForm;
    @NonNull
    public final RadioButton pickupRadio;
    @NonNull
    public final MaterialButton nextButton;
    /**
     * Serves as the start-order button: it is enabled only when the store takes orders now, and
     * startOrderButton refers to it too.
     */
    @NonNull
    public final MaterialButton backButton;
    /**
     * Shows the store opening time, and is visible only when only future ordering is available.
     */
    @NonNull
    public final TextView errorText;

    // The details screen's names: the root, the bottom bar and the start-order button.
    public final CoordinatorLayout deliveryAddressDetailsParentLayout;
    public final ConstraintLayout deliveryDetailsBottomLayout;
    public final MaterialButton startOrderButton;

    public FragmentDeliveryAddressDetailsBinding(Object bindingComponent, View root, MaterialButton saveButton, CoordinatorLayout rootLayout, FragmentContainerView orderFragmentContainer, TextView titleText, ConstraintLayout contentLayout, TextView subtitleText, RadioButton deliveryRadio, IncludeDeliveryInstructionsBinding addressForm, RadioButton pickupRadio, MaterialButton nextButton, MaterialButton backButton, TextView errorText) {
        // one observed-field slot, matching addressForm, the only nested binding held here
        super(bindingComponent, root, 1);
        this.saveButton = saveButton;
        this.rootLayout = rootLayout;
        this.orderFragmentContainer = orderFragmentContainer;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.deliveryRadio = deliveryRadio;
        // addressForm is a full binding with its own view model, set separately from mViewModel
        this.addressForm = addressForm;
        this.pickupRadio = pickupRadio;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.errorText = errorText;
        // The three aliases share the same objects as rootLayout, contentLayout and backButton, so
        // either name reaches the same view.
        this.deliveryAddressDetailsParentLayout = rootLayout;
        this.deliveryDetailsBottomLayout = contentLayout;
        this.startOrderButton = backButton;
    }

    /**
     * null is accepted
     */
    public abstract void setViewModel(@Nullable DeliveryViewModel viewModel);

    @NonNull
    public static FragmentDeliveryAddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the app-wide default component. root and attachToRoot follow the usual
        // LayoutInflater rules.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_address_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DeliveryViewModel getViewModel() {
        return mViewModel;
    }
}
