package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_order_detail (the name its binding extends): the order-detail frame
 * with its included toolbar, which the activity reads as containerContent (the same as toolbarLayout).
 */
public abstract class LoadDataCoroutine extends ContainerBinding {

    @NonNull
    public final IncludeToolbarBinding toolbarLayout;

    public LoadDataCoroutine(View root, IncludeToolbarBinding toolbarLayout, Object bindingComponent) {
        super(root, toolbarLayout, bindingComponent);
        this.toolbarLayout = toolbarLayout;
    }
}
