/*
 * Declares the abstract binding for the custom list layout. It holds the views a subclass passes
 * in, plus two bindable values, fragment and title, with their getters. Subclasses implement the
 * two setters, and the static inflate methods build the binding from that layout with the default
 * binding component. The constructor stores each view twice, once under a general name and once
 * under a list-page name, so both fields refer to the same view object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolio.custom.ListFragment;
import com.alvolio.views.LcePagerContainer;
import com.alvolio.views.SingleFingerViewPager;

public abstract class PagerListBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView emptyText;
    /**
     * Bindable values that subclass setters store and the getters read back; both start as null.
     */
    @Bindable
    public ListFragment fragment;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final LcePagerContainer pagerContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public String title;
    @NonNull
    public final SingleFingerViewPager viewPager;
    /**
     * The list page's names: the crust pager, its back and forward arrows, the limit message that
     * blinks, and the remove-all action.
     */
    @NonNull
    public final SingleFingerViewPager crustPager;
    @NonNull
    public final ImageView leftNav;
    @NonNull
    public final ImageView rightNav;
    @NonNull
    public final TextView customListMax;
    @NonNull
    public final TextView removeAllToppings;

    public PagerListBinding(Object bindingComponent, View view, SingleFingerViewPager singleFingerViewPager, TextView textView, ImageView imageView, LinearLayout linearLayout, LcePagerContainer lcePagerContainer, TextView textView2, ImageView imageView2, RecyclerView recyclerView2) {
        // The 0 passed up means this binding observes no local fields.
        super(bindingComponent, view, 0);
        this.viewPager = singleFingerViewPager;
        this.label = textView;
        this.icon = imageView;
        this.container = linearLayout;
        this.pagerContainer = lcePagerContainer;
        this.emptyText = textView2;
        this.closeIcon = imageView2;
        this.recyclerView = recyclerView2;
        // Each list-page name points at a view already stored above: crustPager is viewPager,
        // leftNav is icon, rightNav is closeIcon, customListMax is label and removeAllToppings is
        // emptyText.
        this.crustPager = singleFingerViewPager;
        this.leftNav = imageView;
        this.rightNav = imageView2;
        this.customListMax = textView;
        this.removeAllToppings = textView2;
    }

    public abstract void setFragment(@Nullable ListFragment listFragment);

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static PagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the custom list layout and returns its binding, attaching it to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_custom_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @Nullable
    public ListFragment getFragment() {
        return fragment;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
