/*
 * Declares the holder for the guest challenges screen: two MaterialButtons inside a
 * NestedScrollView, plus a ChallengesViewModel variable that the concrete subclass stores through
 * setViewModel. inflate builds it from the guest challenges layout with the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rewards.ChallengesViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentChallengesGuestBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final NestedScrollView scrollView;

    @Bindable
    public ChallengesViewModel mViewModel;

    /**
     * Takes the views in a different order from the fields and takes the binding component last;
     * the two buttons share a type, so swapped arguments would still compile.
     */
    public FragmentChallengesGuestBinding(View root, NestedScrollView scrollView, MaterialButton firstButton, MaterialButton secondButton, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(@Nullable ChallengesViewModel viewModel);

    @NonNull
    public static FragmentChallengesGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new tree is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_challenges_guest, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ChallengesViewModel getViewModel() {
        return mViewModel;
    }
}
