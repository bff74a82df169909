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
    public final SummaryRowsBinding pageFour;
    @NonNull
    public final SummaryRowsBinding pageOne;
    @NonNull
    public final SummaryRowsBinding pageThree;
    @NonNull
    public final SummaryRowsBinding pageTwo;
    /** The drag page's names for the crust pager and its back and forward arrows. */
    @NonNull
    public final SingleFingerViewPager crustPager;
    @NonNull
    public final ImageView leftNav;
    @NonNull
    public final ImageView rightNav;

    /**
     * The four SummaryRowsBinding arguments map in order to pageOne, pageTwo, pageThree and
     * pageFour, so their order decides which page is which.
     */
    public DragFragmentBinding(Object obj, View view, SingleFingerViewPager singleFingerViewPager, ImageView imageView, LcePagerContainer lcePagerContainer, ImageView imageView2, SummaryRowsBinding summaryRowsBinding, SummaryRowsBinding summaryRowsBinding2, SummaryRowsBinding summaryRowsBinding3, SummaryRowsBinding summaryRowsBinding4) {
        // Four observed field slots, one for each page binding.
        super(obj, view, 4);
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
