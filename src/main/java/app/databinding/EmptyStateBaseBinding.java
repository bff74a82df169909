/*
 * Base binding for layouts whose one exposed view is an included empty-state binding, which it
 * registers as its single observed local field. inflate builds the concrete binding from the
 * classic content-cards layout with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    @NonNull
    public final ScrollBinding emptyState;

    public EmptyStateBaseBinding(Object bindingComponent, View view, ScrollBinding scrollBinding) {
        // One local field, which subclasses treat as emptyState when local field id 0 reaches
        // onFieldChange.
        super(bindingComponent, view, 1);
        this.emptyState = scrollBinding;
    }

    @NonNull
    public static EmptyStateBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the concrete binding created for this layout, typed as this base class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_classic_content_cards, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
