/*
 * Holds final references to the screen's views, each assigned once by the constructor, and leaves
 * storing the view model to a subclass through setViewModel. getViewModel reads back the
 * mViewModel field. inflate is the entry point: it inflates the reorder layout with the default
 * binding component and returns the generated binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.reorder.CartViewModel;

/**
 * Cart screen with a list, confirm and cancel buttons, and an included toolbar, bound to one
 * nullable view model.
 */
public abstract class FragmentReorderMenuBinding extends ViewDataBinding {

    /**
     * Null until a view model is set. The button click handlers read this field when a click
     * happens, not when the view model is set.
     */
    @Bindable
    public CartViewModel mViewModel;

    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ToolbarBinding includedLayout;

    /**
     * The views must be passed in this order. Confirm and cancel are both MaterialButton, so
     * swapping them still compiles but wires each button to the other's action.
     */
    public FragmentReorderMenuBinding(Object _bindingComponent, View _root, MaterialButton confirmButton,
            MaterialButton cancelButton, RecyclerView recyclerView, ConstraintLayout rootLayout,
            ToolbarBinding includedLayout) {
        // One observed-field slot, matching the single included binding in includedLayout.
        super((_bindingComponent), _root, 1);

        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.includedLayout = includedLayout;
    }

    public abstract void setViewModel(@Nullable CartViewModel viewModel);

    @NonNull
    public static FragmentReorderMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id decides which generated binding inflateInternal builds. root may be null
        // when attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reorder_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CartViewModel getViewModel() {
        return mViewModel;
    }
}
