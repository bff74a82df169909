/*
 * Base binding for a payment-token screen bound to a PaymentTokenViewModel. It holds a scrolling
 * container with a header text, a list, primary and secondary buttons, a content group, a summary
 * text and three included bindings: header, footer and a radio item. Subclasses supply the views
 * and implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.creditcard.PaymentTokenViewModel;

public abstract class ScrollListBaseBinding extends ViewDataBinding {
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    @NonNull
    public final ButtonBinding header;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final SingleRadioBinding footer;
    @NonNull
    public final IncludeItemGooglePayBinding radioItem;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Public and bindable. Direct assignment bypasses whatever a subclass's setViewModel does.
     */
    @Bindable
    public PaymentTokenViewModel viewModel;

    public abstract void setViewModel(@Nullable PaymentTokenViewModel paymenttokenviewmodel);

    /**
     * Argument order is header text, header include, primary and secondary buttons, radio item,
     * footer, content group, list, summary text, container and scroll view. This differs from the
     * field order, so callers must follow it exactly.
     */
    public ScrollListBaseBinding(Object bindingComponent, View view, TextView textView, ButtonBinding buttonBinding, MaterialButton materialButton, MaterialButton materialButton2,  IncludeItemGooglePayBinding radioItemBinding, SingleRadioBinding singleRadioBinding, Group group, RecyclerView recyclerView, TextView textView2, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView) {
        // Reserves six local fields, which leaves room for the three included bindings among them.
        super(bindingComponent, view, 6);
        this.headerText = textView;
        this.header = buttonBinding;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.radioItem = radioItemBinding;
        this.footer = singleRadioBinding;
        this.contentGroup = group;
        this.list = recyclerView;
        this.summaryText = textView2;
        this.container = constraintLayout;
        this.scrollView = nestedScrollView;
    }

    @Nullable
    public PaymentTokenViewModel getViewModel() {
        return viewModel;
    }

    // The payment options binding's names for the two buttons.
    public MaterialButton getCart() {
        // Returns the same instance as primaryButton, so a listener set through either name lands
        // on one button.
        return primaryButton;
    }

    public MaterialButton getAddCard() {
        // Returns the same instance as secondaryButton.
        return secondaryButton;
    }
}
