/*
 * Binds a toolbar layout that shows one bindable title string as a subtitle and shows or hides a
 * container based on that same string. setTitle stores the value, sets a dirty bit and requests a
 * rebind, and executeBindings then pushes the stored title to both views. No id table is passed to
 * mapBindings, so all three views are found by binding tags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvolio.util.BindingAdapters;

public final class ToolbarTitleBindingImpl extends ToolbarTitleBinding {

    /**
     * Bit layout: 0x1 title changed, 0x2 full refresh. The initial -1 keeps the binding pending
     * until the first pass.
     */
    public long mDirtyFlags = -1L;

    public ToolbarTitleBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private ToolbarTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (LinearLayout) bindings[1], (TextView) bindings[2], (Toolbar) bindings[0], bindingComponent);
        // Clears the binding tags that mapBindings used to locate these views.
        toolbar.setTag(null);

        subtitle.setTag(null);

        container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the pass uses the title stored at that moment.
        String title = this.title;

        // Either bit triggers the update. setTitle("Hi") leaves 0x1, and 0x1 & 0x3 is non-zero;
        // invalidateAll leaves 0x2, which also matches.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(subtitle, title);
            // A null title is passed unchanged to both setText and setVisibilityFromString.
            BindingAdapters.setVisibilityFromString(container, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 75 is the same id that setTitle reports through notifyPropertyChanged.
        if (75 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
