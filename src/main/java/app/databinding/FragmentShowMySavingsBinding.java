/*
 * Base binding for the savings screen. It holds the animation view, the message text and an
 * AccountViewModel item that a subclass stores through setItem, and getItem reads that item back.
 * inflate builds the binding from the show-my-savings layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.account.AccountViewModel;

public abstract class FragmentShowMySavingsBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView messageText;

    /** The savings animation, under the name the savings observer uses. */
    @NonNull
    public final LottieAnimationView mySavingsAnimationView;

    public abstract void setItem(@Nullable AccountViewModel item);

    /**
     * Null until setItem runs.
     */
    @Bindable
    public AccountViewModel item;


    public FragmentShowMySavingsBinding(Object bindingComponent, View root, LottieAnimationView animationView, TextView messageText) {
        // A single observable-field slot, so a subclass may register only at index 0.
        super(bindingComponent, root, 1);

        // Both fields get the same argument, so animationView and mySavingsAnimationView always
        // refer to one view. Changing either name's target means changing both.
        this.animationView = animationView;
        this.mySavingsAnimationView = animationView;
        this.messageText = messageText;
    }

    public static final int defaultFlags = 0;

    @NonNull
    public static FragmentShowMySavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id decides which generated binding inflateInternal builds. root may be null
        // when attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_show_my_savings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AccountViewModel getItem() {
        return item;
    }
}
