/*
 * Declares the views and the two bindable inputs of the account summary screen, a SummaryViewModel
 * and an enabled flag. FragmentAccountSummaryBindingImpl maps the layout into slots, passes the
 * views through this constructor and implements both setters, which record dirty bits and request
 * a rebind. The getters here only read the fields back. inflate creates fragment_account_summary
 * with the default binding component.
 */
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
    /**
     * A primitive, so it reads false until setEnabledState runs. In the subclass it drives only
     * the visibility of myAccountOverviewLayout.
     */
    @Bindable
    public boolean enabled;
    @NonNull
    public final LinearLayout myAccountOverviewLayout;
    @NonNull
    public final TextView signInText;
    @NonNull
    public final TextView accountActionText;
    @NonNull
    public final TextView preferencesText;
    @NonNull
    public final TextView profileText;
    @NonNull
    public final TextView paymentMethodsText;
    @NonNull
    public final TextView changePasswordText;
    @NonNull
    public final MaterialButton logoutButton;
    @NonNull
    public final TextView favoritesText;
    @NonNull
    public final TextView alleVexText;

    /**
     * The parameters follow the order in which FragmentAccountSummaryBindingImpl hands its views over; each
     * row keeps its own name.
     */
    public FragmentAccountSummaryBinding(Object component, View rootView, SwitchMaterial toggleSwitch,
                                    LinearLayout myAccountOverviewLayout, TextView signInText, TextView accountActionText,
                                    TextView preferencesText, TextView profileText, TextView paymentMethodsText,
                                    TextView changePasswordText, MaterialButton logoutButton, TextView favoritesText, TextView alleVexText) {
        // 0 reserves no observed field slots, which is why the subclass's onFieldChange, returning
        // false, never has a field to handle.
        super(component, rootView, 0);
        this.toggleSwitch = toggleSwitch;
        this.myAccountOverviewLayout = myAccountOverviewLayout;
        this.signInText = signInText;
        this.accountActionText = accountActionText;
        this.preferencesText = preferencesText;
        this.profileText = profileText;
        this.paymentMethodsText = paymentMethodsText;
        this.changePasswordText = changePasswordText;
        this.logoutButton = logoutButton;
        this.favoritesText = favoritesText;
        this.alleVexText = alleVexText;
    }

    /**
     * In the subclass this sets dirty bit 2, notifies variable id 83 and requests a rebind, which
     * recomputes which rows and dividers show.
     */
    public abstract void setSettings(@Nullable SummaryViewModel summaryViewModel);

    /**
     * In the subclass this sets dirty bit 1 and notifies variable id 32.
     */
    public abstract void setEnabledState(boolean enabled);

    @NonNull
    public static FragmentAccountSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_summary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public SummaryViewModel getSettings() {
        return settings;
    }

    /**
     * Returns the field directly, so before any setEnabledState call it gives Java's default of
     * false.
     */
    @Nullable
    public boolean getEnabledState() {
        return enabled;
    }
}
