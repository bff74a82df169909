/*
 * Holds the views of a save-favorite-order layout: a name input inside its text input layout, a
 * save button, and a confirmation header with a tracker view, a details layout, an order list, a
 * header text and three view stubs. The stubs are kept as ViewStubProxy wrappers, so the views
 * they inflate later, and those views' bindings, can be reached through them. The view model is
 * bindable and is set through an abstract setter.
 */
package app.databinding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolio.confirmorder.ConfirmOrderViewModel;
import com.alvolio.confirmorder.PizzaTrackerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SaveFavoriteOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText orderNameInput;

    @NonNull
    public final TextInputLayout orderNameLayout;

    @NonNull
    public final MaterialButton saveButton;

    /** The confirmation header's order tracker, order list and pickup instructions. */
    @NonNull
    public final PizzaTrackerView pizzaTracker;

    @NonNull
    public final LinearLayout confirmOrderDetailsLayout;

    @NonNull
    public final RecyclerView orderInfoLayout;

    /**
     * Through this proxy, the pickup instructions' inflated view and binding become reachable once
     * the stub inflates.
     */
    @NonNull
    public final ViewStubProxy pickupInstructionsStub;

    /** The instructions of the order's pickup type: drive-thru or in store. */
    @NonNull
    public final ViewStubProxy driveThruStub;

    @NonNull
    public final ViewStubProxy inStorePickupStub;

    @NonNull
    public final TextView headerText;

    @Bindable
    public ConfirmOrderViewModel viewModel;

    public abstract void setViewModel(@Nullable ConfirmOrderViewModel viewModel);

    @Nullable
    public ConfirmOrderViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The arguments do not follow field order: the button comes before the input and its layout,
     * and the binding component is fourth. The base gets 0 observed local fields.
     */
    public SaveFavoriteOrderBinding(View view, MaterialButton materialButton, TextInputEditText textInputEditText, TextInputLayout textInputLayout, Object bindingComponent,
            PizzaTrackerView pizzaTracker, LinearLayout confirmOrderDetailsLayout, RecyclerView orderInfoLayout, ViewStubProxy pickupInstructionsStub,
            ViewStubProxy driveThruStub, ViewStubProxy inStorePickupStub, TextView headerText) {
        super(bindingComponent, view, 0);
        this.saveButton = materialButton;
        this.orderNameInput = textInputEditText;
        this.orderNameLayout = textInputLayout;
        this.pizzaTracker = pizzaTracker;
        this.confirmOrderDetailsLayout = confirmOrderDetailsLayout;
        this.orderInfoLayout = orderInfoLayout;
        this.pickupInstructionsStub = pickupInstructionsStub;
        this.driveThruStub = driveThruStub;
        this.inStorePickupStub = inStorePickupStub;
        this.headerText = headerText;
    }
}
