/*
 * Binds one CustomOption to a title TextView and a RadioGroup. The option's title fills the text,
 * and a reusable OptionListener forwards checked-change events to the option's onOptionChanged.
 * setCustomOption sets bit 0 and invalidateAll sets bit 1. executeBindings reruns both bindings
 * when either bit is set, and clears them when the option is null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvolio.webservice.json.CustomOption;

public final class IncludeCustomOptionBindingImpl extends IncludeCustomOptionBinding {

    /**
     * Created on the first pass that has a non-null option and kept afterwards; each such pass
     * repoints its value at the current option.
     */
    public OptionListener listener;
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView titleText;

    public IncludeCustomOptionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots, all found from layout tags: the root LinearLayout at 0, the title at 1 and
        // the radio group at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped from the layout, indexed by binding position
    private IncludeCustomOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (RadioGroup) bindings[2]);
        optionsGroup.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // region Implementation
    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0L;
        }
        CustomOption customOption = mCustomOption;
        // Mask 3 covers bit 0 from setCustomOption and bit 1 from invalidateAll.
        long changedFlags = dirtyFlags2 & 3L;
        String titleTextBinding;
        OptionListener optionSelectionCustomOptionCheckedChanged;
        if (changedFlags != 0L && customOption != null) {
            titleTextBinding = customOption.getTitle();
            // one listener is reused and pointed at the current option
            optionSelectionCustomOptionCheckedChanged = listener;
            if (optionSelectionCustomOptionCheckedChanged == null) {
                optionSelectionCustomOptionCheckedChanged = new OptionListener();
                listener = optionSelectionCustomOptionCheckedChanged;
            }
            optionSelectionCustomOptionCheckedChanged.value = customOption;
        } else {
            // A null option leaves both bindings null, so the writes below clear the title and
            // remove the group's checked-change listener.
            titleTextBinding = null;
            optionSelectionCustomOptionCheckedChanged = null;
        }
        if (changedFlags != 0L) {
            // Passing a null listener detaches it, so checks made while no option is bound reach
            // no option.
            RadioGroupBindingAdapter.setListeners(this.optionsGroup, optionSelectionCustomOptionCheckedChanged, null);
            TextViewBindingAdapter.setText(titleText, titleTextBinding);
        }
    }
    // endregion

    // region Variables
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean updated = true;
        // Variable id 15 is the custom option; other ids return false.
        if (15 == variableId) {
            setCustomOption((CustomOption) value);
        } else {
            updated = false;
        }
        return updated;
    }
    // endregion

    // region Init
    @Override
    public final boolean onFieldChange(int bindingId, Object object, int fieldId) {
        boolean isChanged = false;
        return isChanged;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean isPending = false;
        synchronized (this) {
            if (dirtyFlags != 0L) {
                isPending = true;
            }
        }
        return isPending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    // endregion

    // region Getters/setters
    @Override
    public final void setCustomOption(@Nullable CustomOption optionSelection) {
        this.mCustomOption = optionSelection;
        synchronized (this) {
            // Example: binding a new option sets bit 0, so changedFlags becomes 1 and the next
            // pass reloads the title and repoints the listener.
            dirtyFlags |= (1L << 0);
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public static final class OptionListener implements RadioGroup.OnCheckedChangeListener {

        public CustomOption value;

        @Override
        public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // value is set before the listener is attached, so it is non-null whenever the group
            // calls back through this binding.
            value.onOptionChanged(radioGroup, checkedId);
        }
    }
    // endregion

}
