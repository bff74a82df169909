/*
 * Fills a prize-offer dialog from a DialogViewModel and sends its two buttons back to it.
 * setViewModel sets bit 1 and invalidateAll sets bit 2. executeBindings refreshes all six texts
 * when either bit is set and wires the click handlers only on bit 2. The texts come from the view
 * model's GalbeMex header and description fields and from three remote-config keys. One button
 * calls the view model's dismiss; the other stores the current order number under
 * "PREF_STOP_PRIZE" and sets a stop-prize event.
 */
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

import com.alvolio.R;
import com.alvolio.confirmorder.ConfirmOrderModel;
import com.alvolio.util.ConsumableEvent;

import callback.ClickHandler;
import app.ui.helpers.ViewUtilsKt;
import app.galbemex.DialogViewModel;
import app.galbemex.GalbeMex;

public final class PrizeOfferBinding extends PrizeOfferDialogBinding implements ClickHandler.ActionListener {

    /**
     * Slots 7 to 10 have ids and no bound expressions; only slot 7 is passed on, as the ImageView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.prizeOfferImageView, 7);
        sparseIntArray.put(R.id.below_image, 8);
        sparseIntArray.put(R.id.guideline_image_top, 9);
        sparseIntArray.put(R.id.guideline_image_bottom, 10);
    }

    @Nullable
    public final ClickHandler mboundView1;
    @Nullable
    public final ClickHandler mboundView2;
    /**
     * Bit 1 marks a new viewModel and bit 2 a full refresh. The field starts at -1, but the
     * constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;

    public PrizeOfferBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // The layout's views are looked up once and handed to the base binding.
    private PrizeOfferBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[6], (TextView) bindings[2], (TextView) bindings[4], (ImageView) bindings[7], (TextView) bindings[3], (TextView) bindings[1], (Button) bindings[5]);
        this.stopPrizeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.header2Text.setTag(null);
        this.instructionsText.setTag(null);
        this.header1Text.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // executeBindings puts mboundView1 (sourceId 1) on closeButton and mboundView2 (sourceId
        // 2) on stopPrizeButton.
        this.mboundView1 = new ClickHandler(this, 1);
        this.mboundView2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable DialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 83 is the same id that setVariable accepts for this setter.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is also inside mask 3, so a full refresh sets every text as well as the
            // listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (83 != variableId) {
            return variableSet;
        }
        setViewModel((DialogViewModel) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                DialogViewModel dialogViewModel2 = this.viewModel;
                if ((dialogViewModel2 != null ? 1 : 0) != 0) {
                    ConfirmOrderModel confirmOrderModel = dialogViewModel2.getConfirmOrderModel();
                    // The order number is null when there is no ConfirmOrderModel or it has none,
                    // and it is stored as is.
                    String uniqueOrderNumber = confirmOrderModel != null ? confirmOrderModel.getUniqueOrderNumber() : null;
                    dialogViewModel2.getPreferenceHelper().putString("PREF_STOP_PRIZE", uniqueOrderNumber);
                    dialogViewModel2.getStopPrizeEvent().setValue(new ConsumableEvent<>(Boolean.TRUE));
                }
            }
        } else {
            // A null viewModel makes both buttons do nothing.
            DialogViewModel dialogViewModel3 = this.viewModel;
            if ((dialogViewModel3 != null ? 1 : 0) != 0) {
                dialogViewModel3.dismiss();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DialogViewModel dialogViewModel6 = this.viewModel;
        // 3 is 1|2, meaning a new viewModel or a full refresh.
        long viewModelChanged = dirtyFlags & 3;
        String closeText = null;
        String formatHeader;
        String stringOrEmpty;
        String instructions;
        String termsAndConditions;
        String stringOrEmpty2;
        // A null viewModel skips this block, so every text below is set to null and the views are
        // cleared.
        if (viewModelChanged != 0 && dialogViewModel6 != null) {
            GalbeMex galbeMex6 = dialogViewModel6.getGalbeMex();
            // header2 goes through toStringOrEmpty first, so formatHeader still gets a String when
            // GalbeMex or its header is missing.
            formatHeader = DialogViewModel.formatHeader(ViewUtilsKt.toStringOrEmpty(galbeMex6 != null ? galbeMex6.getHeader2() : null));
            String string4 = dialogViewModel6.getRemoteConfig().getString("frc_nflprz_close");
            GalbeMex galbeMex7 = dialogViewModel6.getGalbeMex();
            stringOrEmpty = ViewUtilsKt.toStringOrEmpty(galbeMex7 != null ? galbeMex7.getHeader1() : null);
            instructions = dialogViewModel6.getRemoteConfig().getString("frc_nflprz_instructions");
            GalbeMex galbeMex9 = dialogViewModel6.getGalbeMex();
            if (galbeMex9 != null) {
                closeText = galbeMex9.getDescription();
            }
            stringOrEmpty2 = ViewUtilsKt.toStringOrEmpty(closeText);
            termsAndConditions = dialogViewModel6.getRemoteConfig().getString("frc_nflprz_terms_conditions");
            // closeText held the description only until stringOrEmpty2 was taken from it. From
            // here on it holds the close string, which is shown on stopPrizeButton.
            closeText = string4;
        } else {
            stringOrEmpty2 = null;
            formatHeader = null;
            termsAndConditions = null;
            stringOrEmpty = null;
            instructions = null;
        }
        if (viewModelChanged != 0) {
            // stopPrizeButton takes the close string, titleText the formatted header2, header2Text
            // the instructions string, instructionsText the description, header1Text header1 and
            // closeButton the terms string.
            TextViewBindingAdapter.setText(this.stopPrizeButton, closeText);
            TextViewBindingAdapter.setText(this.titleText, formatHeader);
            TextViewBindingAdapter.setText(this.header2Text, instructions);
            TextViewBindingAdapter.setText(this.instructionsText, stringOrEmpty2);
            TextViewBindingAdapter.setText(this.header1Text, stringOrEmpty);
            TextViewBindingAdapter.setText(this.closeButton, termsAndConditions);
        }
        // Handlers read this.viewModel at click time, so they are wired only on a full refresh and
        // a later setViewModel needs no rewiring.
        if ((dirtyFlags & 2) != 0) {
            this.stopPrizeButton.setOnClickListener(this.mboundView2);
            this.closeButton.setOnClickListener(this.mboundView1);
        }
    }
}
