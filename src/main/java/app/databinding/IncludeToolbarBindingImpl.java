/*
 * Fills a toolbar's title text from a single String variable. setTitle stores the text and sets
 * dirty bit 1, and invalidateAll sets bit 2. executeBindings copies the current title into
 * toolbarTitleTextview whenever either bit is set, so a title change is applied on the next
 * scheduled pass rather than immediately.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvolio.R;

/**
 * Binds only the title string into toolbarTitleTextview.
 */
public final class IncludeToolbarBindingImpl extends IncludeToolbarBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.toolbar_layout, 2);
    }

    public IncludeToolbarBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Three slots: 0 is the Toolbar root, 1 is the title TextView, and 2 is the toolbar_layout
        // view from viewIds, which is never bound.
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
    }

    private IncludeToolbarBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(view, (TextView) bindings[1], (Toolbar) bindings[0], component);
        toolbar.setTag(null);
        toolbarTitleTextview.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Despite its name, this local holds the title string.
        String viewModel;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewModel = mTitle;
        // Mask 3 covers bit 1 from setTitle and bit 2 from invalidateAll; a null title is passed
        // to setText as is.
        if (((dirtyFlags & 3) != 0)) {
            TextViewBindingAdapter.setText(toolbarTitleTextview, viewModel);
        }
    }

    @Override
    public final void setTitle(@Nullable String viewModel) {
        this.mTitle = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 75 is the same id that setVariable checks below.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2 and drops any pending bit 1; the title is still copied because mask
            // 3 includes bit 2.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        if (75 == variableId) {
            setTitle((String) object);
            return true;
        } else {
            return false;
        }
    }
}
