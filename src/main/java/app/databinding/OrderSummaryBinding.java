/*
 * Abstract data binding base for an order price summary with subtotal, tax and total text views,
 * bound to an Order and a FuturePastOrderViewHolder. It tracks no observable fields. Concrete
 * subclasses implement setOrder and setPriceViewModel, and the getters return the stored fields,
 * or null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.webservice.json.Order;

import orderhistory.FuturePastOrderViewHolder;

public abstract class OrderSummaryBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  @NonNull
  public final TextView subTotalText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView totalText;

  @Bindable
  public Order mOrder;

  @Bindable
  public FuturePastOrderViewHolder mPriceViewModel;

  public OrderSummaryBinding(Object _bindingComponent, View _root,
                             TextView subTotalText, TextView taxText, TextView totalText) {
    super(_bindingComponent, _root, 0);
    this.subTotalText = subTotalText;
    this.taxText = taxText;
    this.totalText = totalText;
  }

  // The order row's view holder names its price view model variable viewHolder.
  @Nullable
  public FuturePastOrderViewHolder getViewHolder() {
    // Returns the same object as getPriceViewModel; both read mPriceViewModel.
    return mPriceViewModel;
  }

  public void setViewHolder(@Nullable FuturePastOrderViewHolder viewHolder) {
    // Delegates to the abstract setPriceViewModel, so both setter names share one implementation.
    setPriceViewModel(viewHolder);
  }

  public abstract void setOrder(@Nullable Order order);

  public abstract void setPriceViewModel(@Nullable FuturePastOrderViewHolder priceViewModel);

    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    @Nullable
    public FuturePastOrderViewHolder getPriceViewModel() {
        return mPriceViewModel;
    }
}
