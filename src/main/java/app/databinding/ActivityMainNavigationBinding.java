/*
 * Abstract binding for a toolbar layout that holds an app bar, a toolbar, a title text view and a
 * bindable title string. Subclasses supply setTitle. getTitle reads the stored field back, and
 * setToolbarTitle forwards straight to setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityMainNavigationBinding extends ViewDataBinding
{
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar navigationToolbar;

    @NonNull
    public final TextView titleView;

    @Bindable
    public String mTitle;

    public ActivityMainNavigationBinding(Object _bindingComponent, View _root, AppBarLayout appBar, Toolbar navigationToolbar,
        TextView titleView) {
        // Passes zero observable local fields, so this base tracks no LiveData or observable
        // field.
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.navigationToolbar = navigationToolbar;
        this.titleView = titleView;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /** Shows the given text as the toolbar's title. */
    public void setToolbarTitle(@Nullable String title) { setTitle(title); }
}
