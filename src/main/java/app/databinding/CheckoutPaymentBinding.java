/*
 * Abstract data-binding holder for the CVV verification layout. It keeps final references to six
 * views and three bindable variables: a fragment, a payment token and a CVV string. A concrete
 * subclass implements the three setters, which store the values that the getters read back.
 * inflate builds an instance from the layout resource. No observable fields are tracked, so the
 * count passed to the base constructor is zero.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvolio.checkout.CvvVerifyFragment;
import com.alvolio.views.CvvEditText;
import com.alvolio.webservice.json.PaymentToken;

public abstract class CheckoutPaymentBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final CvvEditText creditCardCvv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  public CvvVerifyFragment mCheckoutModel;

  @Bindable
  public PaymentToken mPaymentToken;

  @Bindable
  public String mCvv;

  /**
   * The views arrive already located in the inflated layout and are only stored here. The
   * parameter order must match the order in which the subclass passes them.
   */
  public CheckoutPaymentBinding(Object _bindingComponent, View _root,
      ImageView logoImage, MaterialButton payButton, CvvEditText creditCardCvv, TextView titleText,
      TextView subtitleText, NestedScrollView scrollView) {
    super(_bindingComponent, _root, 0);
    this.logoImage = logoImage;
    this.payButton = payButton;
    this.creditCardCvv = creditCardCvv;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
  }

  public abstract void setCheckoutModel(@Nullable CvvVerifyFragment checkoutModel);

  public abstract void setPaymentToken(@Nullable PaymentToken paymentToken);

  public abstract void setCvv(@Nullable String cvv);

    @NonNull
    public static CheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil. With attachToRoot false, root
        // supplies layout parameters but the view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verify_credit_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null until the subclass setter has been called; the same holds for the other two getters.
     */
    @Nullable
    public CvvVerifyFragment getCheckoutModel() {
        return mCheckoutModel;
    }

    @Nullable
    public PaymentToken getPaymentToken() {
        return mPaymentToken;
    }

    @Nullable
    public String getCvv() {
        return mCvv;
    }
}
