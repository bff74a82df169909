/*
 * Abstract binding that exposes a single NestedScrollView from its layout. It declares no
 * variables and observes no fields, since its localFieldCount is 0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView scrollView;


    public ScrollBinding(Object bindingComponent, View root, NestedScrollView scrollView) {
        super(bindingComponent, root, 0);

        this.scrollView = scrollView;
    }

}
