/*
 * Declares the seven views of the dialog_prize_offer layout, two of them buttons, and one bindable
 * DialogViewModel, and offers two ways to inflate the layout. The view model sits in a public
 * field that getViewModel returns unchanged. The abstract setViewModel is the path a subclass can
 * use to react to a new model; assigning the field directly skips it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.galbemex.DialogViewModel;
import com.alvolio.R;

/**
 * Base of PrizeOfferBinding: the views and variables of its layout (dialog_prize_offer).
 */
public abstract class PrizeOfferDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button stopPrizeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView header2Text;

    @NonNull
    public final ImageView prizeOfferImageView;

    @NonNull
    public final TextView instructionsText;

    @NonNull
    public final TextView header1Text;

    @NonNull
    public final Button closeButton;

    @Bindable
    public DialogViewModel viewModel;

    public PrizeOfferDialogBinding(Object _bindingComponent, View _root, Button stopPrizeButton, TextView titleText, TextView header2Text, ImageView prizeOfferImageView, TextView instructionsText, TextView header1Text, Button closeButton) {
        // Zero observable-field slots: the view model is held as a plain variable, not as a
        // watched field.
        super(_bindingComponent, _root, 0);
        this.stopPrizeButton = stopPrizeButton;
        this.titleText = titleText;
        this.header2Text = header2Text;
        this.prizeOfferImageView = prizeOfferImageView;
        this.instructionsText = instructionsText;
        this.header1Text = header1Text;
        this.closeButton = closeButton;
    }

    public abstract void setViewModel(@Nullable DialogViewModel viewModel);

    @Nullable
    public DialogViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static PrizeOfferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_prize_offer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root with false returns an unattached view without parent layout parameters. The
        // caller must place it itself, for example as a dialog's content view.
        return inflate(inflater, null, false);
    }
}
