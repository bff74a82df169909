/*
 * Abstract binding for a start/end date-time picker layout. Each end has a button, a
 * FutureDateTimePicker and a LinearLayout, and a root ConstraintLayout holds them all. One
 * bindable view model is held in mViewModel: the subclass setter stores it and getViewModel reads
 * it back. The static inflate method creates the binding from R.layout.future_time_picker.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvolio.views.FutureDateTimePicker;

import app.ordering.DateTimePickerViewModel;

public abstract class DateTimePickerBinding extends ViewDataBinding {

    @Bindable
    public DateTimePickerViewModel mViewModel;

    @NonNull
    public final Button startButton;
    @NonNull
    public final FutureDateTimePicker startPicker;
    @NonNull
    public final LinearLayout startLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button endButton;
    @NonNull
    public final FutureDateTimePicker endPicker;
    @NonNull
    public final LinearLayout endLayout;

    public DateTimePickerBinding(Object _bindingComponent, View _root, Button startButton,
            FutureDateTimePicker startPicker, LinearLayout startLayout,
            ConstraintLayout rootLayout, Button endButton, FutureDateTimePicker endPicker,
            LinearLayout endLayout) {
        // Reserves zero observable local fields, because the view model is a plain bindable
        // variable.
        super((_bindingComponent), _root, 0);

        this.startButton = startButton;
        this.startPicker = startPicker;
        this.startLayout = startLayout;
        this.rootLayout = rootLayout;
        this.endButton = endButton;
        this.endPicker = endPicker;
        this.endLayout = endLayout;
    }

    public abstract void setViewModel(@Nullable DateTimePickerViewModel viewModel);

    @NonNull
    public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
        // layout parameters and the returned view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.future_time_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DateTimePickerViewModel getViewModel() {
        return mViewModel;
    }
}
