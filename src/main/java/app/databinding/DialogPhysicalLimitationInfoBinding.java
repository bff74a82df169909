package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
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
public abstract class DialogPhysicalLimitationInfoBinding extends ViewDataBinding {
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    @Bindable
    public PhysicalLimitationDialog viewModel;
    @NonNull
    public final TextView text;

    /** The same text view under the name the dialog reads (the info text, id info). */
    @NonNull
    public final TextView info;

    public abstract void setViewModel(@Nullable PhysicalLimitationDialog physicallimitationdialog);

    public DialogPhysicalLimitationInfoBinding(Object bindingComponent, View view, TextView textView) {
        // Zero local field slots are reserved for observation.
        super(bindingComponent, view, 0);
        this.text = textView;
        this.info = textView;
    }

    @NonNull
    public static DialogPhysicalLimitationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_physical_limitation_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPhysicalLimitationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Nullable
    public PhysicalLimitationDialog getViewModel() {
        return viewModel;
    }
}
