/*
 * Declares the five text views of the nav_submenu_main layout and one bindable MainViewModel, and
 * inflates that layout into a binding. The constructor assigns each view once to a final field.
 * The model is read back through getMainViewModel. The abstract setMainViewModel is where a
 * subclass stores the model and reacts to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alvolio.R;
import com.alvolio.main.MainViewModel;

/**
 * Base of NavigationMenuBinding: the views and variables of its layout (nav_submenu_main).
 */
public abstract class NavSubmenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutView;

    @NonNull
    public final TextView feedbackView;

    @NonNull
    public final TextView jobsView;

    @NonNull
    public final TextView legalView;

    @NonNull
    public final TextView sectionView;

    /**
     * Public and writable, but assigning this field directly skips setMainViewModel and whatever
     * rebind a subclass requests there.
     */
    @Bindable
    public MainViewModel mMainViewModel;

    public NavSubmenuBinding(Object _bindingComponent, View _root, TextView aboutView, TextView feedbackView, TextView jobsView, TextView legalView, TextView sectionView) {
        // The 0 reserves no observable-field slots, so this base watches nothing inside the view
        // model.
        super(_bindingComponent, _root, 0);
        this.aboutView = aboutView;
        this.feedbackView = feedbackView;
        this.jobsView = jobsView;
        this.legalView = legalView;
        this.sectionView = sectionView;
    }

    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @NonNull
    public static NavSubmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.nav_submenu_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
