package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvolio.R;
import com.alvolio.confirmorder.ConfirmOrderViewModel;
import com.alvolio.util.ConsumableEvent;
import com.alvolio.util.DateTimeUtil;
import com.alvolio.webservice.json.PromiseTimeDetails;

import callback.ClickHandler;
import app.cart.CartState;

/**
 * Shows the pickup promise time and posts a navigation event when the confirm button is clicked.
 */
public final class ConfirmOrderPromiseBinding extends ConfirmOrderReminderBinding implements ClickHandler.ActionListener {

    @Nullable
    public static final SparseIntArray reminderIds = new SparseIntArray();
    public long pendingFlags;
    @Nullable
    public final ClickHandler clickHandler;

    static {
        // Views with ids only occupy slots 3 to 6. Slots 0 to 2 are the root, reminderText and
        // confirmButton, for 7 slots in total.
        reminderIds.put(R.id.header_pickup_reminder, 3);
        reminderIds.put(R.id.reminder_top_text, 4);
        reminderIds.put(R.id.reminder_bottom_text, 5);
        reminderIds.put(R.id.view_divider, 6);
    }

    public ConfirmOrderPromiseBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, reminderIds));
    }

    // Receives the mapped views so that the layout is only mapped once.
    private ConfirmOrderPromiseBinding(View root, DataBindingComponent bindingComponent, Object[] mapped) {
        // Slot 2 is the button and slot 1 is the text. The superclass takes the button first.
        super(bindingComponent, root, (Button) mapped[2], (TextView) mapped[1]);
        // -1 is replaced immediately by invalidateAll, which sets bit 1 (full rebind).
        this.pendingFlags = -1L;

        // These tags were only needed by mapBindings to locate the views.
        super.confirmButton.setTag(null);
        ((ConstraintLayout) mapped[0]).setTag(null);
        super.reminderText.setTag(null);
        setRootTag(root);
        // A single handler instance serves every rebind. onClick does not check the id 1.
        this.clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId, View view) {
        ConfirmOrderViewModel vm = super.mConfirmOrder;
        // With no view model, the click does nothing.
        if (vm != null ? true : false) {
            vm.getNavigateEvent().setValue(new ConsumableEvent<>(true));
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // schedules a fresh pass.
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        ConfirmOrderViewModel vm = super.mConfirmOrder;
        // bit 0: view model changed, bit 1: full rebind
        long dirtyTextFlag = flags & 3L;
        String promiseTime = null;
        // The time is read from CartState, not from the view model. A change there only appears
        // after setConfirmOrder or invalidateAll. A missing promise or an unformattable time shows
        // as empty text; a null view model sets the text to null.
        if (dirtyTextFlag != 0L && vm != null) {
            PromiseTimeDetails pickupTime = CartState.INSTANCE.getOrderPromiseDetails();
            if (pickupTime != null) {
                promiseTime = DateTimeUtil.formatEventTime(pickupTime.getPromisedStartDateTime());
                if (promiseTime == null) {
                    promiseTime = "";
                }
            } else {
                promiseTime = "";
            }
        }

        // The listener never changes, so it is attached only on a full rebind.
        boolean clickDirty = (flags & 2L) != 0L;
        if (clickDirty) {
            this.confirmButton.setOnClickListener(this.clickHandler);
        }

        if (dirtyTextFlag != 0L) {
            TextViewBindingAdapter.setText(this.reminderText, promiseTime);
        }
    }

    @Override
    public final void setConfirmOrder(@Nullable ConfirmOrderViewModel vm) {
        super.mConfirmOrder = vm;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        // 83 must stay equal to the id tested in setVariable.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Always returns false, because the base registers 0 observable fields.
     */
    @Override
    public final boolean onFieldChange(int fieldId, Object object, int referenceId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts only id 83; any other id returns false so the caller can try elsewhere.
        if (83 == variableId) {
            setConfirmOrder((ConfirmOrderViewModel) value);
            return true;
        }
        return false;
    }
}
