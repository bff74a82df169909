/*
 * Declares five views and four bindable inputs: a ConfirmOrderViewModel, a note, an order time and
 * an item count. Each input has an abstract setter for a subclass to implement, plus a getter that
 * returns the public field as stored. A null result therefore means the input was never set or was
 * set to null. There is no inflate method, so an instance comes only from a subclass constructor
 * that passes the views in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.confirmorder.ConfirmOrderViewModel;

import org.joda.time.LocalDateTime;

public abstract class PaymentDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView totalText;

    public abstract void setOrderModel(@Nullable ConfirmOrderViewModel orderModel);

    /**
     * These public input fields can be assigned directly, but that bypasses the abstract setters
     * and any notification or rebind a subclass performs in them.
     */
    @Bindable
    public ConfirmOrderViewModel orderModel;

    public abstract void setNote(@Nullable String note);

    @Bindable
    public String note;

    public abstract void setOrderTime(@Nullable LocalDateTime orderTime);

    /**
     * Nullable, so code reading it must allow a missing time.
     */
    @Bindable
    public LocalDateTime orderTime;

    public abstract void setItemCount(@Nullable Integer itemCount);

    /**
     * A boxed Integer lets "no count" be null, distinct from a count of zero.
     */
    @Bindable
    public Integer itemCount;


    public PaymentDetailsBinding(Object bindingComponent, View root, TextView titleText, ImageView iconView, TextView detailText, TextView priceText, TextView totalText) {
        // The 4 gives observable-field slots 0 to 3, one available per bindable input.
        super(bindingComponent, root, 4);

        // The views are stored only after super returns, since Java requires the superclass call
        // to come first.
        this.titleText = titleText;
        this.iconView = iconView;
        this.detailText = detailText;
        this.priceText = priceText;
        this.totalText = totalText;
    }

    @Nullable
    public ConfirmOrderViewModel getOrderModel() {
        return orderModel;
    }

    @Nullable
    public String getNote() {
        return note;
    }

    @Nullable
    public LocalDateTime getOrderTime() {
        return orderTime;
    }

    @Nullable
    public Integer getItemCount() {
        return itemCount;
    }
}
