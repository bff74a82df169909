/*
 * Base binding for a tabbed screen: a TabLayout, a ViewPager2 and an included empty-state binding
 * registered as its one local field. inflate builds the concrete binding from the content-cards
 * layout with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    @NonNull
    public final ScrollBinding emptyState;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabs;

    /**
     * The pager comes before the tabs in this constructor, the reverse of the field order.
     */
    public TabPagerBaseBinding(Object bindingComponent, View view, ViewPager2 viewPager2, TabLayout tabLayout, ScrollBinding scrollBinding) {
        super(bindingComponent, view, 1);
        this.pager = viewPager2;
        this.tabs = tabLayout;
        this.emptyState = scrollBinding;
    }

    @NonNull
    public static TabPagerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the concrete binding created for this layout, typed as this base class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lce_content_cards, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
