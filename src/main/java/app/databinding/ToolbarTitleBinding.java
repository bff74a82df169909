/*
 * Declares the abstract data-binding class for a toolbar with a subtitle inside a container,
 * carrying a bindable title string that a generated subclass sets and getTitle reads.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTitleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public String title;
    @NonNull
    public final TextView subtitle;

    /**
     * Takes the root view first and the binding component last, and reserves no observable fields.
     */
    public ToolbarTitleBinding(View view, LinearLayout linearLayout, TextView textView, Toolbar toolbar, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.toolbar = toolbar;
        this.subtitle = textView;
        this.container = linearLayout;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Returns the same object as the toolbar field.
     */
    @NonNull
    public Toolbar getMainToolbar() {
        return toolbar;
    }
}
