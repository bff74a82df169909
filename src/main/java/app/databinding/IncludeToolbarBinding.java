/*
 * Declares the holder for the included toolbar layout: a Toolbar, a title TextView and a String
 * title variable that the concrete subclass sets. ActivityOrderHistoryBindingImpl drives it as a
 * child binding and passes the title through setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitleTextview;

    /** The toolbar under the name the store menu screen reads. */
    @NonNull
    public final Toolbar mainToolbar;

    @Bindable
    public String mTitle;

    public IncludeToolbarBinding(View root, TextView toolbarTitleTextview, Toolbar toolbar, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.toolbarTitleTextview = toolbarTitleTextview;
        // mainToolbar is the same Toolbar object as toolbar, not a second view.
        this.mainToolbar = toolbar;
    }

    /**
     * ActivityOrderHistoryBindingImpl passes null here when it has no model.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
