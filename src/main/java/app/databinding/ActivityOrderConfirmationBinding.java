/*
 * Holds the views and the two included bindings of the order confirmation layout as final fields,
 * which a subclass constructor fills once from its mapped binding array. The bindable view model
 * starts null. Setting it is left to the subclass, and getViewModel returns the field as stored.
 * inflate goes through the data binding library with the default component, so the object it
 * returns is whichever binding class the library maps to this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.alvolio.R;
import com.alvolio.confirmorder.ConfirmOrderViewModel;

/**
 * Base of ActivityOrderConfirmationBindingImpl: the views and variables of its layout (activity_order_confirmation).
 */
public abstract class ActivityOrderConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    /**
     * This is the included bottom sheet's binding, not a view. The subclass registers it as a
     * contained binding, so it rebinds and invalidates along with this one.
     */
    @NonNull
    public final ConfirmOrderBinding footerBinding;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * This is the included favorite-order layout's binding, which the subclass also registers as a
     * contained binding.
     */
    @NonNull
    public final SaveFavoriteOrderBinding headerLayoutBinding;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout mainSuccessLayout;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final TextView successText;

    @NonNull
    public final TextView noteText;

    /** contentLayout (the bottom sheet's container) under the name the screen reads. */
    @NonNull
    public final LinearLayout confirmOrderBottomSheetLayoutId;

    /** loadingAnimation (the screen's one animation view) under the name the screen reads. */
    @NonNull
    public final LottieAnimationView orderConfirmationAnimationView;

    /** The success content beside the bottom sheet, a direct child of the coordinator. */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout subSuccessLayout;

    @NonNull
    public final TextView amountDue;

    @NonNull
    public final TextView successSubHeader;

    /**
     * Null until setViewModel runs. The subclass reads its LiveData and strings during binding
     * passes.
     */
    @Bindable
    public ConfirmOrderViewModel viewModel;

    /**
     * The subclass passes binding-array entries by position, so reordering or inserting a
     * parameter shifts every view after it.
     */
    public ActivityOrderConfirmationBinding(Object _bindingComponent, View _root, TextView titleText, ConfirmOrderBinding footerBinding, LinearLayout contentLayout, SaveFavoriteOrderBinding headerLayoutBinding, FrameLayout fragmentContainer, CoordinatorLayout coordinatorLayout, ConstraintLayout mainSuccessLayout, LottieAnimationView loadingAnimation, ConstraintLayout summaryLayout, TextView successText, TextView noteText, LinearLayout rootLayout, LinearLayout subSuccessLayout, TextView amountDue, TextView successSubHeader) {
        super(_bindingComponent, _root, 3);
        this.titleText = titleText;
        this.footerBinding = footerBinding;
        this.contentLayout = contentLayout;
        this.headerLayoutBinding = headerLayoutBinding;
        this.fragmentContainer = fragmentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.mainSuccessLayout = mainSuccessLayout;
        this.loadingAnimation = loadingAnimation;
        this.summaryLayout = summaryLayout;
        this.successText = successText;
        this.noteText = noteText;
        // These take the same parameters as contentLayout and loadingAnimation. Changing one
        // assignment without its pair makes the two names refer to different views.
        this.confirmOrderBottomSheetLayoutId = contentLayout;
        this.orderConfirmationAnimationView = loadingAnimation;
        this.rootLayout = rootLayout;
        this.subSuccessLayout = subSuccessLayout;
        this.amountDue = amountDue;
        this.successSubHeader = successSubHeader;
    }

    /**
     * This is abstract so the subclass can set its dirty bit and request a rebind as well as store
     * the value.
     */
    public abstract void setViewModel(@Nullable ConfirmOrderViewModel viewModel);

    @Nullable
    public ConfirmOrderViewModel getViewModel() {
        return viewModel;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
     * layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
