package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolio.R;
import com.alvolio.custom.ListFragment;
import com.alvolio.util.BindingAdapters;
import com.alvolio.views.LcePagerContainer;
import com.alvolio.views.SingleFingerViewPager;
import app.ui.helpers.ViewUtilsKt;
import callback.ClickHandler;
import custom.menu.ClearAllDialog;

/**
 * Binds the toppings list layout. The title text also drives titleLayout's visibility, and a click
 * on actionText opens a dialog for the current fragment.
 */
public final class ToppingsBinding extends PagerListBinding implements ClickHandler.ActionListener {

    /**
     * Slots 1 to 3 hold views bound by expressions and are absent from this id table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.pager_container, 5);
        sViewsWithIds.put(R.id.crust_pager, 6);
        sViewsWithIds.put(R.id.left_nav, 7);
        sViewsWithIds.put(R.id.right_nav, 8);
        sViewsWithIds.put(R.id.legends_container, 9);
        sViewsWithIds.put(R.id.extra_topping_hint, 10);
        sViewsWithIds.put(R.id.regular_topping_legend, 11);
        sViewsWithIds.put(R.id.extra_topping_legend, 12);
        sViewsWithIds.put(R.id.thing_barrier, 13);
        sViewsWithIds.put(R.id.toppings_header_layout, 14);
        sViewsWithIds.put(R.id.whole_topping_label, 15);
        sViewsWithIds.put(R.id.left_topping_label, 16);
        sViewsWithIds.put(R.id.right_topping_label, 17);
        sViewsWithIds.put(R.id.toppings, 18);
    }

    /**
     * -1 keeps hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1;
    @Nullable
    public final ClickHandler mCallback2;

    public ToppingsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 19 slots: the root at 0 and indices up to 18.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ToppingsBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
        // Indices must match the table above. For example, views[6] is crust_pager and views[18]
        // is toppings.
        super(bindingComponent, root, (SingleFingerViewPager) views[6], (TextView) views[2], (ImageView) views[7],
                (LinearLayout) views[1], (LcePagerContainer) views[5], (TextView) views[3], (ImageView) views[8],
                (RecyclerView) views[18]);

        // view declarations
        ConstraintLayout _constraintLayout = (ConstraintLayout) views[4];
        TextView _extratoppinghint = (TextView) views[10];
        TextView _extratoppinglegend = (TextView) views[12];
        TextView _lefttoppinglabel = (TextView) views[16];
        ConstraintLayout _legendscontainer = (ConstraintLayout) views[9];
        TextView _regulartoppinglegend = (TextView) views[11];
        TextView _righttoppinglabel = (TextView) views[17];
        Barrier _thingbarrier = (Barrier) views[13];
        ConstraintLayout _toppingsheaderlayout = (ConstraintLayout) views[14];
        TextView _wholetoppinglabel = (TextView) views[15];
        this.label.setTag(null);
        this.container.setTag(null);
        ((CoordinatorLayout) views[0]).setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // The listener is created with source id 1 before this call, so the first pass can attach
        // a non-null handler.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh. It reattaches the click listener and, through mask
                // 0x5, reapplies the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 39 and 26 must match the ids passed to notifyPropertyChanged in setTitle and
        // setFragment.
        if (39 == variableId) {
            setTitle((String) variable);
        }
        else if (26 == variableId) {
            setFragment((ListFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // Bit 0x1 marks the title as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setFragment(@Nullable ListFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Bit 0x2 marks the fragment as changed. No view reads it, so this bit alone binds
            // nothing; the click handler reads fragment when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setter running during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;

        // 0x5 is the title bit 0x1 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.label, title);
            BindingAdapters.setVisibilityFromString(this.container, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.emptyText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ListFragment fragment = this.fragment;

        // The fragment was read once above, so the null check and the use see the same instance.
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            Context context = fragment.getContext();
            // No dialog is shown when the fragment has no context, such as when it is not
            // attached.
            if (context != null) {
                ViewUtilsKt.showDialog(context, false, false, new ClearAllDialog(fragment));
            }
        }
    }
}
