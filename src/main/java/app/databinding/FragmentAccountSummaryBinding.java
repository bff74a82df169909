package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alvolio.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.SummaryViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for a settings row with a toggle, several text lines and an action button; it observes
 * no local fields.
 */
public abstract class FragmentAccountSummaryBinding extends ViewDataBinding {

    @Bindable
    public SummaryViewModel settings;
    @NonNull
    public final SwitchMaterial toggleSwitch;
    @Bindable
    public boolean enabled;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final LinearLayout toggleContainer;
    @NonNull
    public final TextView extraText;

    /**
     * Arguments are assigned by name, not by position, so callers must follow this parameter order
     * rather than the order the fields are declared in.
     */
    public FragmentAccountSummaryBinding(Object component, View rootView, SwitchMaterial toggleSwitch,
                                    LinearLayout toggleContainer, TextView titleText, TextView subtitleText,
                                    TextView primaryText, TextView secondaryText, TextView tertiaryText,
                                    TextView extraText, MaterialButton actionButton, TextView footerText, TextView helperText) {
        super(component, rootView, 0);
        this.toggleSwitch = toggleSwitch;
        this.toggleContainer = toggleContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.extraText = extraText;
        this.actionButton = actionButton;
        this.footerText = footerText;
        this.helperText = helperText;
    }

    public abstract void setSettings(@Nullable SummaryViewModel summaryViewModel);

    public abstract void setEnabledState(boolean enabled);

    @NonNull
    public static FragmentAccountSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_summary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public SummaryViewModel getSettings() {
        return settings;
    }

    @Nullable
    public boolean getEnabledState() {
        return enabled;
    }
}
