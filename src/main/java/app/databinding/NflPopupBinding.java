/*
 * Binds a promotional popup with a title, a message and three buttons, all of whose texts are read
 * from the view model's remote config. Dirty bit 0x1 marks a new view model and 0x2 a full rebind;
 * texts update on either, click listeners only on a full rebind. Three ClickHandler instances with
 * source ids 1, 2 and 3 route taps to _internalCallbackOnClick, which switches on the id. Id 1
 * calls onTermsClicked; id 2 logs an event, saves the order number and reveals the prize; id 3
 * saves the order number and sets a dismiss event. The view model is read at click time, so taps
 * before one is set do nothing.
 */
package app.databinding;

import com.alvolio.util.ConsumableEvent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolio.confirmorder.ConfirmOrderModel;
import com.alvolio.R;

import java.io.IOException;

public final class NflPopupBinding extends LottieDialogBinding implements callback.ClickHandler.ActionListener {
  @Nullable
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Seven views without binding tags are found by id at slots 6 to 12. Slots 8 and 12 are passed
    // to the base class; the others are only located.
    viewIds.put(R.id.scrollView, 6);
    viewIds.put(com.alvolio.R.id.prizeTopScriptHeader, 7);
    viewIds.put(com.alvolio.R.id.prizeCaesarManImageView, 8);
    viewIds.put(com.alvolio.R.id.below_image, 9);
    viewIds.put(com.alvolio.R.id.guideline_image_top, 10);
    viewIds.put(com.alvolio.R.id.guideline_image_bottom, 11);
    viewIds.put(com.alvolio.R.id.throbberLottieView, 12);
  }

  public long mDirtyFlags = -1L;

  public NflPopupBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Thirteen slots: the root at 0, the title at 1, the message at 2, three buttons at 3 to 5,
    // and the id-mapped views at 6 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
  }

  // bindings holds the views found in the layout, indexed by binding slot
  private NflPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Argument order follows the base constructor: slot 5 is the primary button, 4 the secondary
    // button and 3 the close button.
    super(bindingComponent, root
        , (Button) bindings[5]
        , (ImageView) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (Button) bindings[4]
        , (Button) bindings[3]
        , (LottieAnimationView) bindings[12]
        );
    this.primaryButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.messageView.setTag(null);
    this.secondaryButton.setTag(null);
    this.closeButton.setTag(null);
    setRootTag(root);
    // The ids decide behaviour, not the field names: revealListener carries id 2, closeListener id
    // 3 and termsListener id 1. The switch in _internalCallbackOnClick keys on these ids.
    revealListener = new callback.ClickHandler(this, 2);
    closeListener = new callback.ClickHandler(this, 3);
    termsListener = new callback.ClickHandler(this, 1);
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
      setViewModel((app.galbemex.DialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable app.galbemex.DialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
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
    java.lang.String viewModelGetStopPrizeCaesarModelLocaleHeaderViewModelJavaLangObjectNullObjectLocaleHeaderGetHeaderTextJavaLangString = null;
    java.lang.String viewModelGetStopPopupModelCloseTextJavaLangString = null;
    app.galbemex.DialogViewModel viewModel = mViewModel;
    java.lang.String viewModelGetStopPopupModelMessageTextJavaLangString = null;
    java.lang.String viewModelGetStopPopupModelRevealTextJavaLangString = null;
    java.lang.String viewModelGetStopPopupModelTermsTextJavaLangString = null;

    // 0x3 means a new view model or a full rebind. With a null view model every text stays null,
    // so all five views are cleared.
    if ((dirtyFlags & 0x3L) != 0) {
          if (viewModel != null) {
            // The header string passes through formatHeader. The other four strings are used
            // exactly as getString returns them.
            viewModelGetStopPrizeCaesarModelLocaleHeaderViewModelJavaLangObjectNullObjectLocaleHeaderGetHeaderTextJavaLangString = app.galbemex.DialogViewModel.formatHeader(viewModel.getRemoteConfig().getString("frc_nflpop_header"));
            viewModelGetStopPopupModelCloseTextJavaLangString = viewModel.getRemoteConfig().getString("frc_nflpop_subtext");
            viewModelGetStopPopupModelMessageTextJavaLangString = viewModel.getRemoteConfig().getString("frc_nflpop_reveal_close");
            viewModelGetStopPopupModelTermsTextJavaLangString = viewModel.getRemoteConfig().getString("frc_nflprz_terms_conditions");
            viewModelGetStopPopupModelRevealTextJavaLangString = viewModel.getRemoteConfig().getString("frc_nflprz_reveal_button");
          }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Wiring by id: the primary button dismisses (id 3), the secondary button reveals (id 2) and
      // the close button opens the terms (id 1).
      this.primaryButton.setOnClickListener(this.closeListener);
      this.secondaryButton.setOnClickListener(this.revealListener);
      this.closeButton.setOnClickListener(this.termsListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The local variable names do not describe their keys. Follow the getString calls above to
      // see which config key reaches which view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, viewModelGetStopPopupModelMessageTextJavaLangString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelGetStopPrizeCaesarModelLocaleHeaderViewModelJavaLangObjectNullObjectLocaleHeaderGetHeaderTextJavaLangString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelGetStopPopupModelCloseTextJavaLangString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, viewModelGetStopPopupModelRevealTextJavaLangString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeButton, viewModelGetStopPopupModelTermsTextJavaLangString);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    app.galbemex.DialogViewModel viewModel = mViewModel;

    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onTermsClicked();
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // Held in a local so the catch block below can also log the failure with it.
          app.galbemex.GalbeMexTracker analytics = viewModel.getAnalyticsHelper();
          analytics.getFirebaseAnalyticsUtil().logEvent("tap_NFLPOP_RevealOffer");
          ConfirmOrderModel confirmOrderModel = viewModel.getConfirmOrderModel();
          java.lang.String orderNumber = confirmOrderModel != null ? confirmOrderModel.getUniqueOrderNumber() : null;
          // The order number is stored before the reveal is attempted, so it is saved even if
          // revealPrize throws. With no confirm order model, null is stored.
          viewModel.getPreferences().putString("PREF_STOP_PRIZE", orderNumber);
          ConfirmOrderModel currentOrderModel = viewModel.getConfirmOrderModel();
          java.lang.String uniqueOrderNumber = currentOrderModel != null ? currentOrderModel.getUniqueOrderNumber() : null;
          try {
            // lets the compiler accept the IOException handler below
            if (false) {
              throw (IOException) null;
            }
            // An IOException thrown here is tracked, reported through showPrizeErrorEvent with postValue,
            // and logged.
            viewModel.revealPrize();
          } catch (IOException e) {
            // Only the exception's simple class name is passed to the tracker, with null as the
            // first argument.
            analytics.logGetPrizeDetailsFailure(null, e.getClass().getSimpleName());
            viewModel.getShowPrizeErrorEvent().postValue(new ConsumableEvent<>(Boolean.TRUE));
            logging.Logger.error(e);
          }
        }
        break;
      }
      case 3: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          ConfirmOrderModel confirmOrderModel = viewModel.getConfirmOrderModel();
          java.lang.String orderNumber = confirmOrderModel != null ? confirmOrderModel.getUniqueOrderNumber() : null;
          // As in case 2, the order number, or null, is saved before the dismiss event is set.
          viewModel.getPreferences().putString("PREF_STOP_PRIZE", orderNumber);
          viewModel.getDismissMessageEvent().setValue(new ConsumableEvent<>(Boolean.TRUE));
        }
        break;
      }
    }
    return;
  }

  @Nullable
  public final callback.ClickHandler revealListener;
  @Nullable
  public final callback.ClickHandler closeListener;
  @Nullable
  public final callback.ClickHandler termsListener;
}
