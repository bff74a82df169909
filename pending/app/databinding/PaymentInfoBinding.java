package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.alvolio.R;
import com.alvolio.confirmorder.ConfirmOrderViewModel;
import com.alvolio.util.AppLogger;
import com.alvolio.util.BindingAdapters;
import com.alvolio.util.ConsumableEvent;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Fills the payment card. titleText gets the order id line, iconView follows googlePayVisibleData,
 * detailText and totalText get the date and time, and priceText gets the note or the payment text.
 */
public final class PaymentInfoBinding extends PaymentDetailsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits 0x1 to 0x8 are the four LiveData slots (0 actual time, 1 order id, 2 payment text, 3
     * Google Pay). Bits 0x10 to 0x80 are the four setters, and 0x100 is a full rebind. Bits 0x200
     * to 0x4000 are only ever set on the local copy in executeBindings, to choose branches.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.payment_info_group, 6);
        sViewsWithIds.put(R.id.payment_methods_label, 7);
        sViewsWithIds.put(R.id.payment_methods_cc_layout, 8);
    }

    public PaymentInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There are nine slots: 0 is the root, 1 to 5 are the bound views, and 6 to 8 are the ids
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PaymentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4], (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5]);
        // Type checks on the views that are not bound
        Group paymentInfoGroup = (Group) bindings[6];
        LinearLayout paymentMethodsCcLayout = (LinearLayout) bindings[8];
        TextView paymentMethodsLabel = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.detailText.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setItemCount((Integer) variable);
        }
        else if (50 == variableId) {
            setNote((String) variable);
        }
        else if (47 == variableId) {
            setOrderTime((LocalDateTime) variable);
        }
        else if (83 == variableId) {
            setOrderModel((ConfirmOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItemCount(@Nullable Integer itemCount) {
        this.itemCount = itemCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void setNote(@Nullable String note) {
        this.note = note;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void setOrderTime(@Nullable LocalDateTime orderTime) {
        this.orderTime = orderTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void setOrderModel(@Nullable ConfirmOrderViewModel orderModel) {
        this.orderModel = orderModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId matches the slot passed to updateLiveDataRegistration. A fieldId of
                // 0 means that LiveData's value changed.
                return onChangeOrderModelActualTimeEventData((LiveData<ConsumableEvent<LocalDateTime>>) object, fieldId);
            case 1 :
                return onChangeOrderModelOrderIdEventData((LiveData<ConsumableEvent<Integer>>) object, fieldId);
            case 2 :
                return onChangeOrderModelPaymentTextData((LiveData<ConsumableEvent<String>>) object, fieldId);
            case 3 :
                return onChangeOrderModelGooglePayVisibleData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderModelActualTimeEventData(LiveData<ConsumableEvent<LocalDateTime>> orderModelActualTimeEventData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderModelOrderIdEventData(LiveData<ConsumableEvent<Integer>> orderModelOrderIdEventData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderModelPaymentTextData(LiveData<ConsumableEvent<String>> orderModelPaymentTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderModelGooglePayVisibleData(LiveData<Boolean> orderModelGooglePayVisibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer itemCount = this.itemCount;
        String note = this.note;
        LocalDateTime orderTime = this.orderTime;
        ConfirmOrderViewModel orderModel = this.orderModel;

        // 0x192 combines the item count setter 0x10, the order model 0x80, the order id LiveData
        // 0x2 and a full rebind 0x100. For example, setItemCount(0) marks 0x10, so hasItemCount is
        // false and 0x800 is added below.
        long itemCountDirty = dirtyFlags & 0x192L;
        boolean hasItemCount;
        if (itemCountDirty != 0) {
            // safeUnbox turns null into 0, so a null count falls back to the order id just as zero
            // does.
            hasItemCount = ViewDataBinding.safeUnbox(itemCount) != 0;
            if (itemCountDirty != 0) {
                if (hasItemCount) {
                        // These branch bits must be set before the 0x2a00 block, which reads each
                        // LiveData only when its fallback branch is taken.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        } else {
            hasItemCount = false;
        }

        // 0x1a4 combines the note 0x20, the order model 0x80, the payment text LiveData 0x4 and a
        // full rebind.
        long noteDirty = dirtyFlags & 0x1a4L;
        boolean hasNote;
        if (noteDirty != 0) {
            hasNote = note != null;
            if (noteDirty != 0) {
                if (hasNote) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        } else {
            hasNote = false;
        }

        // 0x1c1 combines the order time 0x40, the order model 0x80, the actual time LiveData 0x1
        // and a full rebind.
        long orderTimeDirty = dirtyFlags & 0x1c1L;
        boolean hasOrderTime;
        if (orderTimeDirty != 0) {
            hasOrderTime = orderTime != null;
            if (orderTimeDirty != 0) {
                if (hasOrderTime) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        } else {
            hasOrderTime = false;
        }

        // 0x188 combines the order model 0x80, the Google Pay LiveData 0x8 and a full rebind.
        long googlePayDirty = dirtyFlags & 0x188L;
        boolean googlePayVisible;
        if (googlePayDirty != 0) {
                LiveData<Boolean> orderModelGooglePayVisibleData = null;
                if (orderModel != null) {
                    // read orderModel.googlePayVisibleData
                    orderModelGooglePayVisibleData = orderModel.getGooglePayVisibleData();
                }
                updateLiveDataRegistration(3, orderModelGooglePayVisibleData);

                // A null LiveData or a null value unboxes to false, which hides the icon state as
                // false.
                googlePayVisible = ViewDataBinding.safeUnbox(orderModelGooglePayVisibleData != null ? orderModelGooglePayVisibleData.getValue() : null);
        } else {
            googlePayVisible = false;
        }

        LocalDateTime actualTime;
        Integer orderId;
        String paymentText;
        // 0x2a00 is 0x2000 | 0x800 | 0x200, the three fallback branches. Each event LiveData is
        // read and re-registered only when its branch applies; otherwise its value stays null
        // here.
        if ((dirtyFlags & 0x2a00L) != 0) {
            if ((dirtyFlags & 0x2000L) != 0) {
                // read orderModel.actualTimeEventData
                LiveData<ConsumableEvent<LocalDateTime>> orderModelActualTimeEventData = (orderModel != null) ? orderModel.getActualTimeEventData() : null;
                updateLiveDataRegistration(0, orderModelActualTimeEventData);
                ConsumableEvent<LocalDateTime> actualTimeEvent = (orderModelActualTimeEventData != null) ? orderModelActualTimeEventData.getValue() : null;
                actualTime = (actualTimeEvent != null) ? actualTimeEvent.getContentIfNotHandled() : null;
            } else {
                actualTime = null;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                // read orderModel.orderIdEventData
                LiveData<ConsumableEvent<Integer>> orderModelOrderIdEventData = (orderModel != null) ? orderModel.getOrderIdEventData() : null;
                updateLiveDataRegistration(1, orderModelOrderIdEventData);
                ConsumableEvent<Integer> orderIdEvent = (orderModelOrderIdEventData != null) ? orderModelOrderIdEventData.getValue() : null;
                orderId = (orderIdEvent != null) ? orderIdEvent.getContentIfNotHandled() : null;
            } else {
                orderId = null;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                // read orderModel.paymentTextData
                LiveData<ConsumableEvent<String>> orderModelPaymentTextData = (orderModel != null) ? orderModel.getPaymentTextData() : null;
                updateLiveDataRegistration(2, orderModelPaymentTextData);
                ConsumableEvent<String> paymentTextEvent = (orderModelPaymentTextData != null) ? orderModelPaymentTextData.getValue() : null;
                paymentText = (paymentTextEvent != null) ? paymentTextEvent.getContentIfNotHandled() : null;
            } else {
                paymentText = null;
            }
        } else {
            paymentText = null;
            actualTime = null;
            orderId = null;
        }

        if (noteDirty != 0) {
            // read (note == null) ? paymentText : note
            if (!hasNote) {
                // A null note shows the payment text instead.
                note = paymentText;
            }
        } else {
            note = null;
        }

        String orderIdText;
        if (itemCountDirty != 0) {
            // A nonzero count wins. A zero or null count shows the order id, which is itself null
            // when its event yields nothing.
            Integer shownOrderId = hasItemCount ? itemCount : orderId;
            orderIdText = titleText.getResources().getString(R.string.confrm_store_order_id_android, shownOrderId);
        } else {
            orderIdText = null;
        }

        String dateText;
        String timeText;
        if (orderTimeDirty != 0) {
            // read (orderTime == null) ? actualTime : orderTime
            if (!hasOrderTime) {
                // A null order time falls back to the actual time taken from the event.
                orderTime = actualTime;
            }
            if (orderTime != null) {
                // Only the date formatting is guarded. A failure is logged and leaves dateText
                // null, while the time is still printed.
                try {
                    // The pattern gives a short month name, an unpadded day and a four-digit year,
                    // using the default locale.
                    dateText = orderTime.toLocalDate().toString(DateTimeFormat.forPattern("MMM d, yyyy"));
                }
                catch (Exception logException) {
                    AppLogger.logMessage("DateTimeUtil exception");
                    AppLogger.logException(logException);
                    dateText = null;
                }
            } else {
                dateText = null;
            }
            // "-S" means no date part and a short time style, so the output follows the default
            // locale.
            timeText = orderTime != null ? DateTimeFormat.forStyle("-S").print(orderTime.toLocalTime()) : null;
        } else {
            dateText = null;
            timeText = null;
        }

        if (itemCountDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, orderIdText);
        }
        if (googlePayDirty != 0) {
            BindingAdapters.setVisibilityFromBoolean(this.iconView, googlePayVisible);
        }
        if (orderTimeDirty != 0) {
            TextViewBindingAdapter.setText(this.detailText, dateText);
            TextViewBindingAdapter.setText(this.totalText, timeText);
        }
        if (noteDirty != 0) {
            TextViewBindingAdapter.setText(this.priceText, note);
        }
    }
}
