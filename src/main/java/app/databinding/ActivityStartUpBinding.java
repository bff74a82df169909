/*
 * Base binding for a startup screen that exposes only its root ConstraintLayout and registers no
 * observed local fields, as the zero passed to the base constructor shows.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStartUpBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    public ActivityStartUpBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, 0);
        this.root = constraintLayout;
    }
}
