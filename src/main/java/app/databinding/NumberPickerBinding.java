/*
 * Declares the holder for the number picker dialog layout, which exposes its single
 * LceNumberPicker and has no variables. Both inflate overloads build it from that layout with the
 * default binding component.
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

import com.alvolio.views.LceNumberPicker;

public abstract class NumberPickerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final LceNumberPicker numberPicker;

    public NumberPickerBinding(Object bindingComponent, View root, LceNumberPicker numberPicker) {
        super(bindingComponent, root, 0);
        this.numberPicker = numberPicker;
    }

    @NonNull
    public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new tree is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_number_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the caller must place the returned root view
        // itself.
        return inflate(inflater, null, false);
    }
}
