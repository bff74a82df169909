/*
 * Exposes the month/year picker dialog's two pickers, their containers, the root layout and two
 * buttons, plus a bindable MonthYearViewModel. DialogMonthYearPickerBindingImpl maps the views and
 * implements setModel, which stores the model and raises its dirty bit. Its click listeners read
 * mModel when a button is pressed, so a model set after the first binding still receives the
 * events.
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

import com.alvolio.views.LceNumberPicker;

import monthyearpicker.MonthYearViewModel;

/**
 * base for the counter layout with two number pickers, their containers and add/remove buttons,
 * bound to mModel
 */
public abstract class DialogMonthYearPickerBinding extends ViewDataBinding {

    public static final int sVersion = 0;
    /**
     * The subclass reads this at click time; while it is null, button clicks post no event.
     */
    @Nullable
    @Bindable
    public MonthYearViewModel mModel;

    @NonNull
    public final Button addButton;
    @NonNull
    public final LceNumberPicker leftPicker;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button removeButton;
    @NonNull
    public final LceNumberPicker rightPicker;
    @NonNull
    public final LinearLayout rightContainer;

    /**
     * The subclass attaches its click listeners to addButton and removeButton only on a full
     * rebind.
     */
    public DialogMonthYearPickerBinding(Object bindingComponent, View root, Button addButton, LceNumberPicker leftPicker, LinearLayout leftContainer, ConstraintLayout rootLayout, Button removeButton, LceNumberPicker rightPicker, LinearLayout rightContainer) {
        // the count sizes the observed-field slots; zero leaves no slot to register
        super(bindingComponent, root, 0);
        this.addButton = addButton;
        this.leftPicker = leftPicker;
        this.leftContainer = leftContainer;
        this.rootLayout = rootLayout;
        this.removeButton = removeButton;
        this.rightPicker = rightPicker;
        this.rightContainer = rightContainer;
    }

    /**
     * null is accepted
     */
    public abstract void setModel(@Nullable MonthYearViewModel model);

    @NonNull
    public static DialogMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_month_year_picker through the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_month_year_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the stored model, which stays null until setModel is called.
     */
    @Nullable
    public MonthYearViewModel getModel() {
        return mModel;
    }
}
