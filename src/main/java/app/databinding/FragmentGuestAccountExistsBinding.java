/*
 * Declares the binding for R.layout.fragment_guest_account_exists and holds an optional view
 * model. The constructor takes nine objects and stores four of them twice, each under a second
 * field name. As a result, the thirteen final fields name only nine distinct objects.
 * mainToolbarBinding, actionButton, registeredEmail and passwordInputLayout are the same objects
 * as toolbarInclude, createButton, emailLayout and passwordLayout. inflate resolves the concrete
 * subclass through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import confirmorder.GuestAccountExistsViewModel;

/**
 * Base for the guest-account-exists form: email and password inputs, three buttons and an included
 * toolbar.
 */
public abstract class FragmentGuestAccountExistsBinding extends ViewDataBinding {
  /**
   * signInButton and guestButton have no alias fields, unlike createButton.
   */
  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final MaterialButton guestButton;

  /**
   * This holds the included toolbar's binding, not a view.
   */
  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  @NonNull
  public final MaterialButton createButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  // The views under the names GuestAccountExistsFragment and its observers read
  @NonNull
  public final IncludeToolbarBinding mainToolbarBinding;

  /**
   * Same button as createButton; both fields are set from the constructor's createButton argument.
   */
  @NonNull
  public final MaterialButton actionButton;

  /**
   * Same layout as emailLayout, despite the separate name.
   */
  @NonNull
  public final TextInputLayout registeredEmail;

  /**
   * Same layout as passwordLayout.
   */
  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * Set through setViewModel. It may be null.
   */
  @Bindable
  public GuestAccountExistsViewModel mViewModel;

  public FragmentGuestAccountExistsBinding(Object _bindingComponent, View _root,
      MaterialButton signInButton, ConstraintLayout formLayout, MaterialButton guestButton,
      IncludeToolbarBinding toolbarInclude, MaterialButton createButton, TextInputEditText emailInput,
      TextInputLayout emailLayout, TextInputEditText passwordInput, TextInputLayout passwordLayout) {
    // 3 is the number of local observable fields subclasses may track through onFieldChange.
    super(_bindingComponent, _root, 3);
    this.signInButton = signInButton;
    this.formLayout = formLayout;
    this.guestButton = guestButton;
    this.toolbarInclude = toolbarInclude;
    this.createButton = createButton;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    // These four assignments make aliases, not new views: a change made through either name
    // affects the same object.
    this.mainToolbarBinding = toolbarInclude;
    this.actionButton = createButton;
    this.registeredEmail = emailLayout;
    this.passwordInputLayout = passwordLayout;
  }

  /**
   * Implementations decide which views react to the view model; null is accepted per the
   * annotation.
   */
  public abstract void setViewModel(@Nullable GuestAccountExistsViewModel viewModel);

    @NonNull
    public static FragmentGuestAccountExistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_guest_account_exists, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public GuestAccountExistsViewModel getViewModel() {
        // Returns the field as it stands, which is null until something assigns it.
        return mViewModel;
    }
}
