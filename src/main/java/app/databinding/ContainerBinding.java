/*
 * Holds the binding of an included toolbar layout as the child binding of a container layout, with
 * one observable local field slot reserved.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final IncludeToolbarBinding containerContent;

    public ContainerBinding(View rootView, IncludeToolbarBinding containerContent, Object component) {
        super(component, rootView, 1);
        this.containerContent = containerContent;
    }
}
