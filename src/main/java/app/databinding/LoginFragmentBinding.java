/*
 * Abstract data binding base for the account login screen, exposing its groups, buttons, email and
 * password fields and scroll view as final fields, together with a bindable LoginViewModel.
 * inflate creates an instance from the fragment_account_login layout through the default binding
 * component. LoginFragmentBindingImpl is the subclass that implements setViewModel, maps the
 * views, and drives their visibility and error states from the view model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.login.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  /**
   * A Group toggles several views at once; the subclass switches loginGroup, checkoutGroup and
   * createAccountGroup against each other depending on whether the screen runs in checkout mode.
   */
  @NonNull
  public final Group loginGroup;

  @NonNull
  public final Group checkoutGroup;

  @NonNull
  public final MaterialButton createAccountButton;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final MaterialButton guestCheckoutButton;

  @NonNull
  public final Group guestUnavailableGroup;

  @NonNull
  public final Group guestDescriptionGroup;

  @NonNull
  public final MaterialButton loginButton;

  /**
   * The edit text and its TextInputLayout wrapper are separate fields: the subclass applies an
   * input filter to loginEmail and sets the error-enabled state on loginEmailLayout.
   */
  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputLayout loginEmailLayout;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextInputLayout loginPasswordLayout;

  @NonNull
  public final MaterialButton navToCreateAccountButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Group createAccountGroup;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * The parameter order is not the field order; LoginFragmentBindingImpl passes its mapped views
   * in exactly this sequence.
   */
  public LoginFragmentBinding(Object _bindingComponent, View _root, Group loginGroup, Group checkoutGroup,
                              MaterialButton createAccountButton,
                              MaterialButton forgotPasswordButton,
                              MaterialButton guestCheckoutButton, Group guestUnavailableGroup,
                              Group guestDescriptionGroup,
                              MaterialButton loginButton, TextInputEditText loginEmail,
                              TextInputLayout loginEmailLayout, TextInputEditText loginPassword,
                              TextInputLayout loginPasswordLayout,
                              MaterialButton navToCreateAccountButton, NestedScrollView scrollView,
                              Group createAccountGroup) {
    // Two observable fields: the subclass registers the view model's loading LiveData at local id
    // 0 and its button-enabled LiveData at local id 1.
    super(_bindingComponent, _root, 2);
    this.loginGroup = loginGroup;
    this.checkoutGroup = checkoutGroup;
    this.createAccountButton = createAccountButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.guestCheckoutButton = guestCheckoutButton;
    this.guestUnavailableGroup = guestUnavailableGroup;
    this.guestDescriptionGroup = guestDescriptionGroup;
    this.loginButton = loginButton;
    this.loginEmail = loginEmail;
    this.loginEmailLayout = loginEmailLayout;
    this.loginPassword = loginPassword;
    this.loginPasswordLayout = loginPasswordLayout;
    this.navToCreateAccountButton = navToCreateAccountButton;
    this.scrollView = scrollView;
    this.createAccountGroup = createAccountGroup;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
