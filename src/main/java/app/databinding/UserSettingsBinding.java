/*
 * Holds the settings screen's views and its UserSettingsViewModel variable for data binding.
 * inflate() inflates fragment_user_settings through ViewDataBinding with the default binding
 * component, and the concrete subclass passes every view to the constructor. The screen then hands
 * over the view model through setViewModel, which the subclass implements; getViewModel reads back
 * the same field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.debugsettings.UserSettingsViewModel;
import com.alvolio.R;
import com.google.android.material.button.MaterialButton;

/**
 * Base of SettingsBindingImpl: the views and variables of its layout (fragment_user_settings).
 */
public abstract class UserSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView allowReorderLabel;

    @NonNull
    public final TextView allowReorderStatus;

    @NonNull
    public final TextView changeCountryLabel;

    @NonNull
    public final TextView changeCountryStatus;

    @NonNull
    public final LinearLayout debugOptionsContainer;

    @NonNull
    public final Button saveOrdersButton;

    @NonNull
    public final View locationSettingsDivider;

    @NonNull
    public final TextView locationSettingsLabel;

    @NonNull
    public final TextView locationSettingsStatus;

    @NonNull
    public final TextView marketingNotificationsStatus;

    @NonNull
    public final TextView marketingNotificationsLabel;

    @NonNull
    public final View marketingNotificationsLabelDivider;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView orderNotificationsStatus;

    @NonNull
    public final TextView orderNotificationsLabel;

    @NonNull
    public final View orderNotificationsLabelDivider;

    @NonNull
    public final View pizzaBuilderDivider;

    @NonNull
    public final TextView pizzaBuilderLabel;

    @NonNull
    public final TextView pizzaBuilderStatus;

    @NonNull
    public final ConstraintLayout settingsLayout;

    @Bindable
    public UserSettingsViewModel mViewModel;

    /**
     * The argument order must match the subclass's call exactly. Many arguments share a type
     * (TextView, View), so a swapped pair would still compile and bind the wrong view.
     */
    public UserSettingsBinding(Object _bindingComponent, View _root, TextView allowReorderLabel, TextView allowReorderStatus, TextView changeCountryLabel, TextView changeCountryStatus, LinearLayout debugOptionsContainer, Button saveOrdersButton, View locationSettingsDivider, TextView locationSettingsLabel, TextView locationSettingsStatus, TextView marketingNotificationsStatus, TextView marketingNotificationsLabel, View marketingNotificationsLabelDivider, MaterialButton actionButton, TextView orderNotificationsStatus, TextView orderNotificationsLabel, View orderNotificationsLabelDivider, View pizzaBuilderDivider, TextView pizzaBuilderLabel, TextView pizzaBuilderStatus, ConstraintLayout settingsLayout) {
        // The third argument is ViewDataBinding's count of locally observed fields; 0 means this
        // binding registers no observable fields or LiveData of its own.
        super(_bindingComponent, _root, 0);
        this.allowReorderLabel = allowReorderLabel;
        this.allowReorderStatus = allowReorderStatus;
        this.changeCountryLabel = changeCountryLabel;
        this.changeCountryStatus = changeCountryStatus;
        this.debugOptionsContainer = debugOptionsContainer;
        this.saveOrdersButton = saveOrdersButton;
        this.locationSettingsDivider = locationSettingsDivider;
        this.locationSettingsLabel = locationSettingsLabel;
        this.locationSettingsStatus = locationSettingsStatus;
        this.marketingNotificationsStatus = marketingNotificationsStatus;
        this.marketingNotificationsLabel = marketingNotificationsLabel;
        this.marketingNotificationsLabelDivider = marketingNotificationsLabelDivider;
        this.actionButton = actionButton;
        this.orderNotificationsStatus = orderNotificationsStatus;
        this.orderNotificationsLabel = orderNotificationsLabel;
        this.orderNotificationsLabelDivider = orderNotificationsLabelDivider;
        this.pizzaBuilderDivider = pizzaBuilderDivider;
        this.pizzaBuilderLabel = pizzaBuilderLabel;
        this.pizzaBuilderStatus = pizzaBuilderStatus;
        this.settingsLayout = settingsLayout;
    }

    public abstract void setViewModel(@Nullable UserSettingsViewModel viewModel);

    @Nullable
    public UserSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static UserSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding for the layout's root. When root is null there is no
        // parent to size layout params from, and attachToRoot then has no effect.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
