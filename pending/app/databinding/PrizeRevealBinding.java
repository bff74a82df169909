package app.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import com.alvolio.confirmorder.ConfirmOrderModel;
import com.alvolio.util.ConsumableEvent;
import app.galbemex.DialogViewModel;

public final class PrizeRevealBinding extends ItemCardBinding implements ClickHandler.ActionListener {
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(com.alvolio.R.id.prizeErrorImageView, 4);
  }

  /**
   * Bit 0x1 means the item model was set and 0x2 means a full rebind.
   */
  public long dirtyFlags = -1L;

  @Nullable
  public final ClickHandler closeCallback;

  @Nullable
  public final ClickHandler termsCallback;

  public PrizeRevealBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Five slots with no includes, so null is passed for the include table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
  }

  private PrizeRevealBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[3], (TextView) bindings[1], (ImageView) bindings[4],
        (Button) bindings[2]);
    this.actionButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.titleText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // handleClick routes id 1 to the terms handler and id 2 to the close handler. Swapping the ids
    // here swaps what the two buttons do.
    this.closeCallback = new ClickHandler(this, 2);
    this.termsCallback = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (83 == variableId) {
      setItemModel((DialogViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItemModel(@Nullable DialogViewModel itemModel) {
    this.mItemModel = itemModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DialogViewModel itemModel = mItemModel;
    String frcNflprzErrorDescription = null;
    String frcNflprzTermsConditions = null;
    String frcNflpopRevealClose = null;

    // All three texts come from remote config keys and are read again whenever the item model
    // changes. A null model clears all three.
    if ((dirtyFlags & 0x3L) != 0 && itemModel != null) {
        frcNflprzTermsConditions = itemModel.getRemoteConfig().getString("frc_nflprz_terms_conditions");
        frcNflprzErrorDescription = itemModel.getRemoteConfig().getString("frc_nflprz_error_description");
        frcNflpopRevealClose = itemModel.getRemoteConfig().getString("frc_nflpop_reveal_close");
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // The action button closes the dialog and the secondary button opens the terms.
        this.actionButton.setOnClickListener(closeCallback);
        this.secondaryButton.setOnClickListener(termsCallback);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.actionButton, frcNflpopRevealClose);
        TextViewBindingAdapter.setText(this.titleText, frcNflprzErrorDescription);
        TextViewBindingAdapter.setText(this.secondaryButton, frcNflprzTermsConditions);
    }
  }

  @Override
  public final void onClick(int callbackArg, View span) {
    switch(callbackArg) {
      case 1: {
        handleClickFromFirstClickHandler(callbackArg, span);
        break;
      }
      case 2: {
        handleClickFromSecondClickHandler(callbackArg, span);
        break;
      }
    }
  }

  private final void handleClickFromFirstClickHandler(int callbackArg, View span) {
    final DialogViewModel itemModel = mItemModel;
    boolean itemModelJavaLangObjectNull = false;

    itemModelJavaLangObjectNull = (itemModel) != (null);

    // A click with no item model does nothing.
    if (itemModelJavaLangObjectNull) {
        itemModel.onTermsConditions();
    }
  }

  private final void handleClickFromSecondClickHandler(int callbackArg, View span) {
    final DialogViewModel itemModel = mItemModel;
    boolean itemModelJavaLangObjectNull = false;

    itemModelJavaLangObjectNull = (itemModel) != (null);

    if (itemModelJavaLangObjectNull) {
        // Remember the order so the prize is not offered again, then close
        ConfirmOrderModel confirmOrderModel = itemModel.getConfirmOrderModel();
        // When there is no confirm order model, null is written under the key.
        String uniqueOrderNumber = confirmOrderModel != null ? confirmOrderModel.getUniqueOrderNumber() : null;
        itemModel.sharedPreferencesHelper.putString("PREF_STOP_PRIZE", uniqueOrderNumber);
        itemModel.closeEvent.setValue(new ConsumableEvent<>(Boolean.TRUE));
    }
  }
}
