/*
 * Wires a single add-card button to a payment-token view model. The constructor maps the layout's
 * views and creates one click handler, then triggers a first binding pass that sets that handler
 * as the button's listener. A click reads whichever view model is current at that moment, logs one
 * of two analytics events depending on getAutoSelectFirst, and then posts an AddNewCard navigation
 * event. Setting the view model marks bit 1 dirty, but executeBindings only acts on bit 2, so a
 * new view model takes effect without any rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.creditcard.PaymentAnalyticsLogger;
import app.creditcard.PaymentEvents;
import app.creditcard.PaymentTokenViewModel;

import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.util.ConsumableEvent;

public final class AddNewCardBinding extends ButtonBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * pass runs.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final ClickHandler clickListener;

    static {
        viewIds.put(R.id.add_new_card_label, 2);
    }

    public AddNewCardBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings fills a three-slot array: index 0 is the root layout, index 1 is the button,
        // and index 2 is the label registered in viewIds.
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
    }

    private AddNewCardBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view,
                (MaterialButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        button.setTag(null);
        setRootTag(view);
        // Source id 1 comes back as sourceId in onClick; this binding has only one handler, so
        // onClick never checks it.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PaymentTokenViewModel viewModel = this.mViewModel;
        // With no view model set, a tap does nothing at all, not even logging.
        if ((viewModel != null)) {
            boolean fromCheckout = viewModel.getAutoSelectFirst();
            PaymentAnalyticsLogger analytics = viewModel.getPaymentTokenAnalytics();
            if (fromCheckout) {
                analytics.getFirebaseAnalyticsUtil().logEvent("tap_PAYMTH_CHK_AddNewCard");
            } else {
                analytics.getFirebaseAnalyticsUtil().logEvent("tap_PAYMTH_ACCT_AddNewCard");
            }
            // A new event object is posted on every tap, so two taps produce two separate values.
            viewModel.getNavigationEvent().setValue(new ConsumableEvent<>(PaymentEvents.AddNewCard.INSTANCE));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a flag set by another thread lands
        // either in this snapshot or in the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the invalidateAll bit attaches the listener; bit 1 from setViewModel skips this
        // branch.
        if ((dirtyFlags & 2L) != 0L) {
            button.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void setViewModel(@Nullable PaymentTokenViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Uses the same variable id that setVariable routes to this method.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Any other id returns false, which tells the caller this binding did not accept the
        // variable.
        if (83 == variableId) {
            setViewModel((PaymentTokenViewModel) object);
            return true;
        } else {
            return false;
        }
    }
}
