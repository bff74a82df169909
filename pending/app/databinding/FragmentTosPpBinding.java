package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alvolio.views.TosPpFragment;
import com.alvolio.util.AgreementTextProvider;

/**
 * Base binding for a screen with a nested tosPpInclude binding and a continue button.
 */
public abstract class FragmentTosPpBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TosPpBinding tosPpInclude;

    @NonNull
    public final MaterialButton continueButton;

    /** The included terms and privacy boxes under the name the terms screen reads. */
    @NonNull
    public final TosPpBinding tosPpBinding;

    /** The layout's agreement-text variable (id 78), which the terms screen sets. */
    @Nullable
    public com.alvolio.util.AgreementTextProvider tosPpHelper;

    /**
     * The fragment, rather than a view model, is the bindable variable.
     */
    @Bindable
    public TosPpFragment mFragment;

    public FragmentTosPpBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TosPpBinding tosPpInclude, MaterialButton continueButton) {
        // Reserves one local field slot for the subclass to observe.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.tosPpInclude = tosPpInclude;
        this.continueButton = continueButton;
        this.tosPpBinding = tosPpInclude;
    }

    public abstract void setFragment(@Nullable TosPpFragment fragment);

    public abstract void setAgreementProvider();

    @Nullable
    public TosPpFragment getFragment() {
        return mFragment;
    }

    /** The terms screen's names for the included terms and privacy boxes. */
    public TosPpBinding getTosPpLayout() {
        return tosPpInclude;
    }

    public TosPpBinding getTosPpBinding() {
        return tosPpInclude;
    }

    /** The agreement texts' helper, which the terms screen hands to the layout. */
    @Bindable
    protected AgreementTextProvider mTosPpHelper;

    @Nullable
    public AgreementTextProvider getTosPpHelper() {
        return mTosPpHelper;
    }

    public void setTosPpHelper(@Nullable AgreementTextProvider tosPpHelper) {
        mTosPpHelper = tosPpHelper;
    }
}
