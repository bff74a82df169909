package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * View holder for a two-option radio screen. The concrete binding fills the fields and implements
 * setViewModel.
 */
public abstract class ActivityCustomUiPickerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton firstRadio;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton secondRadio;
    @NonNull
    public final ImageView secondIcon;
    /**
     * Binding of an included layout, not a plain view.
     */
    @NonNull
    public final IncludeToolbarBinding contentLayout;

    @Bindable
    public custom.menu.CustomMenuViewModel mViewModel;

    public ActivityCustomUiPickerBinding(Object _bindingComponent, View _root,
            com.google.android.material.button.MaterialButton submitButton,
            androidx.appcompat.widget.AppCompatRadioButton firstRadio,
            ImageView firstIcon,
            androidx.appcompat.widget.AppCompatRadioButton secondRadio,
            ImageView secondIcon,
            IncludeToolbarBinding contentLayout) {
        // 4 is the number of observable fields the implementation tracks. Its onFieldChange ids
        // must stay below this count.
        super(_bindingComponent, _root, 4);
        this.submitButton = submitButton;
        this.firstRadio = firstRadio;
        this.firstIcon = firstIcon;
        this.secondRadio = secondRadio;
        this.secondIcon = secondIcon;
        this.contentLayout = contentLayout;
    }
    public abstract void setViewModel(@Nullable custom.menu.CustomMenuViewModel ViewModel);

    @Nullable
    public custom.menu.CustomMenuViewModel getViewModel() {
        return mViewModel;
    }
}
