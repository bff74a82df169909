/*
 * Shows one Option as a radio button, taking its checked state from getSelected and its label from
 * getValue. setOption stores the option and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings reads both properties and applies them whenever either bit is set. The binding
 * only pushes values to the view; nothing here writes a tap back into the Option.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvolio.webservice.json.Option;

public final class OptionRadioBinding extends OptionBinding {

    @NonNull
    public final RadioButton optionRadioButton;
    public long dirtyFlags = -1L;

    public OptionRadioBinding(@NonNull View view, @Nullable DataBindingComponent component) {
        // There is no viewIds map, and the one-slot array holds only the root, which is the radio
        // button itself.
        this(view, component, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private OptionRadioBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view);
        optionRadioButton = (RadioButton) bindings[0];
        optionRadioButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Option viewModel;
        // A null option leaves these defaults, so the button is set unchecked with a null label.
        boolean viewModelGetSelected = false;
        String viewModelGetValue = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewModel = mOption;
        // Mask 3 is bits 1 and 2; for example, after setOption the flags are 1, and 1 & 3 = 1, so
        // the option is applied.
        if (((dirtyFlags & 3) != 0)) {
            if (viewModel != null) {
                viewModelGetSelected = viewModel.getSelected();
                viewModelGetValue = viewModel.getValue();
            }
        }
        if (((dirtyFlags & 3) != 0)) {
            CompoundButtonBindingAdapter.setChecked(optionRadioButton, viewModelGetSelected);
            TextViewBindingAdapter.setText(optionRadioButton, viewModelGetValue);
        }
    }

    @Override
    public final void setOption(@Nullable Option viewModel) {
        this.mOption = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 45 matches the id that setVariable accepts.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, which mask 3 still catches, so the option is reapplied on the next
            // pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        if (45 == variableId) {
            setOption((Option) object);
            return true;
        } else {
            return false;
        }
    }
}
