/*
 * Abstract data binding base for a layout with a primary button, a secondary button and an
 * included toolbar binding, bound to a SummaryViewModel. inflate builds an instance from the
 * fragment_finger_print_enroll layout through the default binding component. A concrete subclass
 * must implement setViewModel, and getViewModel reads back mViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.account.SummaryViewModel;

public abstract class ButtonsBarBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  @NonNull
  public final IncludeToolbarBinding footerLayout;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @Bindable
  public SummaryViewModel mViewModel;

  public ButtonsBarBinding(Object _bindingComponent, View _root,
                           MaterialButton primaryButton, MaterialButton secondaryButton,
                           IncludeToolbarBinding footerLayout) {
    // The third argument tells ViewDataBinding how many observable fields this binding can track;
    // here it is one.
    super(_bindingComponent, _root, 1);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerLayout = footerLayout;
  }

  public abstract void setViewModel(@Nullable SummaryViewModel viewModel);

    @NonNull
    public static ButtonsBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_finger_print_enroll, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public SummaryViewModel getViewModel() {
        // Returns whatever was last stored in mViewModel, or null until a view model is set.
        return mViewModel;
    }
}
