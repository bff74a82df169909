package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.PhysicalLimitationDialog;

/**
 * Base for a layout with one TextView bound to a PhysicalLimitationDialog; layoutId stays 0.
 */
public abstract class SingleTextBinding6 extends ViewDataBinding {
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    @Bindable
    public PhysicalLimitationDialog viewModel;
    @NonNull
    public final TextView text;

    public abstract void setViewModel(@Nullable PhysicalLimitationDialog physicallimitationdialog);

    public SingleTextBinding6(Object obj, View view, TextView textView) {
        // Zero local field slots are reserved for observation.
        super(obj, view, 0);
        this.text = textView;
    }
}
