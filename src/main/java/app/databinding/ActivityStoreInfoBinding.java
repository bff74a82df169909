package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that include the toolbar; the included binding is exposed as a final field.
 */
public abstract class ActivityStoreInfoBinding extends ViewDataBinding {
    @NonNull
    public final IncludeToolbarBinding toolbar;

    /** The included toolbar (layout id include_toolbar) under the name the store menu screen reads. */
    @NonNull
    public final IncludeToolbarBinding includeToolbar;

    public ActivityStoreInfoBinding(View _root, IncludeToolbarBinding toolbar, Object _bindingComponent) {
        // One observable local field, numbered 0, which subclasses handle in onFieldChange.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.includeToolbar = toolbar;
    }
}
