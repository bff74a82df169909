package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a quantity stepper. This class declares no DEFAULT_ID.
 */
public abstract class QuantityBinding extends ViewDataBinding {
  @NonNull
  public final TextView minusText;

  @NonNull
  public final TextView plusText;

  /**
   * The quantity is a boxed Integer, so it may be null.
   */
  @Bindable
  public Integer mQuantity;

  public QuantityBinding(Object _bindingComponent, View _root,
                         TextView minusText, TextView plusText) {
    // Zero observable slots.
    super(_bindingComponent, _root, 0);
    this.minusText = minusText;
    this.plusText = plusText;
  }

  public abstract void setQuantity(@Nullable Integer quantity);

    @Nullable
    public Integer getQuantity() {
        return mQuantity;
    }

    /** In the order-history landing bar (include_payment_details_order_history) the second view shows the payment method. */
    @NonNull
    public TextView getPaymentMethodsTextView() {
        return plusText;
    }

    /** The landing bar shows the store's order number through the quantity. */
    public void setStoreAddress(@Nullable Integer orderNumber) {
        setQuantity(orderNumber);
    }
}
