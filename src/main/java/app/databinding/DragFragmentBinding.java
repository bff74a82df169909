package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alvolio.views.LcePagerContainer;
import com.alvolio.views.SingleFingerViewPager;

/**
 * Pager with arrows and four included summary-row bindings. It has no bindable variables of its
 * own.
 */
public abstract class DragFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView nextArrow;
    @NonNull
    public final ImageView previousArrow;
    @NonNull
    public final SingleFingerViewPager pager;
    @NonNull
    public final LcePagerContainer pagerContainer;
    @NonNull
    public final IncludeRowBinding pageFour;
    @NonNull
    public final IncludeRowBinding pageOne;
    @NonNull
    public final IncludeRowBinding pageThree;
    @NonNull
    public final IncludeRowBinding pageTwo;
    /** The drag page's names for the crust pager and its back and forward arrows. */
    @NonNull
    public final SingleFingerViewPager crustPager;
    @NonNull
    public final ImageView leftNav;
    @NonNull
    public final ImageView rightNav;

    /**
     * The four IncludeRowBinding arguments map in order to pageOne, pageTwo, pageThree and
     * pageFour, so their order decides which page is which.
     */
    public DragFragmentBinding(Object bindingComponent, View view, SingleFingerViewPager singleFingerViewPager, ImageView imageView, LcePagerContainer lcePagerContainer, ImageView imageView2, IncludeRowBinding summaryRowsBinding, IncludeRowBinding summaryRowsBinding2, IncludeRowBinding summaryRowsBinding3, IncludeRowBinding summaryRowsBinding4) {
        // Four observed field slots, one for each page binding.
        super(bindingComponent, view, 4);
        this.pager = singleFingerViewPager;
        this.previousArrow = imageView;
        this.pagerContainer = lcePagerContainer;
        this.nextArrow = imageView2;
        this.pageOne = summaryRowsBinding;
        this.pageTwo = summaryRowsBinding2;
        this.pageThree = summaryRowsBinding3;
        this.pageFour = summaryRowsBinding4;
        this.crustPager = singleFingerViewPager;
        this.leftNav = imageView;
        this.rightNav = imageView2;
    }
}
