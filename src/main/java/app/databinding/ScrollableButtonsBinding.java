/*
 * Declares the abstract data-binding class for a scrolling screen with a primary and a secondary
 * button. Its bindable AnalyticsViewModel, named summary, is set by a generated subclass through
 * setSummary and read with getSummary. Instances come from inflate.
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

import com.google.android.material.button.MaterialButton;
import draritia.AnalyticsViewModel;

public abstract class ScrollableButtonsBinding extends ViewDataBinding {
    public static final int EMPTY_FLAGS = 0;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final NestedScrollView scrollView;
    @Bindable
    public AnalyticsViewModel summary;
    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Unlike the base constructor, this one takes the root view first and the binding component
     * last. The first button becomes primaryButton and the second secondaryButton, and no
     * observable fields are reserved.
     */
    public ScrollableButtonsBinding(View view, NestedScrollView nestedScrollView, MaterialButton materialButton, MaterialButton materialButton2, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.scrollView = nestedScrollView;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
    }

    public abstract void setSummary(@Nullable AnalyticsViewModel analyticsViewModel);

    @NonNull
    public static ScrollableButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.fragment_reorder_guest with the default binding component; root and
        // attachToRoot have the same meaning as in LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reorder_guest, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AnalyticsViewModel getSummary() {
        return summary;
    }
}
