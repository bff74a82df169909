/*
 * Binds the account-disable form. executeBindings calls setAsciiFilter on the text field and sets
 * the click listener on the button at slot 2; the view model is read only when that button is
 * clicked. Dirty bit 0x1 marks a new view model and 0x2 a full rebind, and only 0x2 changes the
 * views. A click builds a password inquiry request from the account's email and the device id,
 * stores it on the view model and starts the inquiry coroutine in the view model's scope.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.R;
import com.alvolio.webservice.json.Account;

/**
 * Form for disabling an account
 */
public final class FragmentDisableAccountBindingImpl extends FragmentDisableAccountBinding implements callback.ClickHandler.ActionListener {
  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // These two views have no binding tag, so mapBindings finds them by id at slots 3 and 4. Both
    // are passed to the base class.
    viewIds.put(R.id.account_disable_password_layout, 3);
    viewIds.put(R.id.disable_button, 4);
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
   */
  public long mDirtyFlags = -1L;

  public FragmentDisableAccountBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Five slots: the root LinearLayout at 0, the edit text at 1, the button at 2, and the two
    // id-mapped views at 3 and 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  // bindings holds the views found in the layout, indexed by binding slot
  private FragmentDisableAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextInputEditText) bindings[1]
        , (TextInputLayout) bindings[3]
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[2]
        );
    this.editText.setTag(null);
    this.button2.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Source id 1 is the only one, so _internalCallbackOnClick does not check it.
    disableListener = new callback.ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 83 is accepted; any other id returns false.
    if (83 == variableId) {
      setViewModel((app.account.DisableAccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable app.account.DisableAccountViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Nothing in executeBindings tests 0x1, so a new view model alone triggers a pass that
      // changes no view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs on the first pass and after invalidateAll. Setting the view model again does not
    // reapply the filter or the listener.
    if ((dirtyFlags & 0x2L) != 0) {
        com.alvolio.util.BindingAdapters.setAsciiFilter(this.editText, true);
        this.button2.setOnClickListener(this.disableListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    app.account.DisableAccountViewModel viewModel = this.mViewModel;
    // endOfLifeAccount != null
    boolean endOfLifeAccountJavaLangObjectNull = false;
    // endOfLifeAccount.getEmailAddress()
    java.lang.String endOfLifeAccountEmailAddress = null;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    java.lang.String endOfLifeAccountEmailAddressEEmail = null;
    // endOfLifeAccount
    Account endOfLifeAccount = null;

    // viewModel != null
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no view model, the click does nothing.
    if (viewModelJavaLangObjectNull) {
      endOfLifeAccount = viewModel.getAccount();
      endOfLifeAccountJavaLangObjectNull = (endOfLifeAccount) != (null);
      if (endOfLifeAccountJavaLangObjectNull) {
        endOfLifeAccountEmailAddress = endOfLifeAccount.getEmailAddress();
      }

      // Receives null when there is no account or no email, and its result becomes the request's
      // email.
      endOfLifeAccountEmailAddressEEmail = app.ui.helpers.ViewUtilsKt.toStringOrEmpty(endOfLifeAccountEmailAddress);
      // The request is assigned before the coroutine is launched with the same view model, so it
      // is in place when the coroutine starts.
      viewModel.passwordInquiryRequest = new com.alvolio.webservice.json.PasswordInquiryRequest(endOfLifeAccountEmailAddressEEmail, viewModel.getDeviceUUId());

      // Runs in the view model's scope with an empty context and default start, so it is bound to
      // that scope's lifetime. Each click launches a further coroutine.
      kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> app.account.PasswordInquiryCoroutineKt.passwordInquiryCoroutine(viewModel, continuation));
    }
  }

  @Nullable
  public final callback.ClickHandler disableListener;
}
