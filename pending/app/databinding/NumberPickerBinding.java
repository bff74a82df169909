package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alvolio.views.LceNumberPicker;

/**
 * Base binding that holds only the number picker view.
 */
public abstract class NumberPickerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final LceNumberPicker numberPicker;

    public NumberPickerBinding(Object bindingComponent, View root, LceNumberPicker numberPicker) {
        // 0 means no local fields are observed.
        super(bindingComponent, root, 0);
        this.numberPicker = numberPicker;
    }
}
