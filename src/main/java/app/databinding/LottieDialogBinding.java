/*
 * Binds the prize message dialog layout (two action buttons, a close button, an icon, title and
 * message text, and a Lottie animation view) together with the DialogViewModel they present. Both
 * inflate overloads build the tree from R.layout.dialog_prize_message through the default binding
 * component. The two getters at the end return iconView and animationView under the names the
 * dialog code reads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LottieDialogBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView messageView;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @Bindable
    public app.galbemex.DialogViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public LottieDialogBinding(Object _bindingComponent, View _root,
            android.widget.Button primaryButton,
            ImageView iconView,
            android.widget.TextView titleView,
            TextView messageView,
            android.widget.Button secondaryButton,
            Button closeButton,
            com.airbnb.lottie.LottieAnimationView animationView) {
        // 0 observable field slots: nothing here is watched for changes.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        this.animationView = animationView;
    }
    public abstract void setViewModel(@Nullable app.galbemex.DialogViewModel ViewModel);

    @NonNull
    public static LottieDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the default component, so any binding adapters registered on it
        // apply to this layout too.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_prize_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LottieDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null root and false, so the returned root view has no parent. The caller must
        // add it to a container or window itself.
        return inflate(inflater, null, false);
    }

    @Nullable
    public app.galbemex.DialogViewModel getViewModel() {
        // Null until a model has been set.
        return mViewModel;
    }

    // The names the prize message dialog reads its image and throbber animation under.
    public ImageView getPrizeCaesarManImageView() { return iconView; }

    /**
     * Same object as the public animationView field, so starting or stopping the animation through
     * either reference affects the one view.
     */
    public com.airbnb.lottie.LottieAnimationView getThrobberLottieView() { return animationView; }
}
