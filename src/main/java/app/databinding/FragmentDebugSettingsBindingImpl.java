/*
 * Binds the debug settings screen to a DebugSettingsViewModel. A custom endpoint URL LiveData
 * fills the address field, an is-custom-environment LiveData drives the address layout's
 * visibility, and two remote config booleans check two switches. Both LiveData objects are
 * observed through local field slots 0 and 1: their emissions reach onFieldChange and set dirty
 * bits, and replacing the view model does the same. executeBindings reads the bits once and
 * refreshes only the views those bits reach. The spinner, timer field and buttons are handed to
 * the superclass without any binding here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvolio.R;
import com.alvolio.util.BindingAdapters;
import app.debugsettings.DebugSettingsViewModel;
import app.order.ScheduledOrderPolicy;
import app.remoteconfig.RemoteConfigHelper;

public final class FragmentDebugSettingsBindingImpl extends FragmentDebugSettingsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 is an endpoint URL change, 2 a custom-environment change, 4 a replaced view
     * model and 8 a full rebind. The value -1 holds until invalidateAll sets 8.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.setting_constraintlayout, 6);
        sViewsWithIds.put(R.id.divider_dev_settings_left, 7);
        sViewsWithIds.put(R.id.dev_settings_label, 8);
        sViewsWithIds.put(R.id.divider_dev_settings_right, 9);
        sViewsWithIds.put(R.id.environment_header, 10);
        sViewsWithIds.put(R.id.environment_list, 11);
        sViewsWithIds.put(R.id.update_environment_button, 12);
        sViewsWithIds.put(R.id.reset_environment_button, 13);
        sViewsWithIds.put(R.id.abandon_cart_header, 14);
        sViewsWithIds.put(R.id.abandon_cart_timer, 15);
        sViewsWithIds.put(R.id.divider_smart_store, 16);
    }

    public FragmentDebugSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent dataBindingComponent) {
        // The 17-slot array holds slots 0 to 4 found by tag and slots 5 to 16 listed in
        // sViewsWithIds.
        this(root, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentDebugSettingsBindingImpl(View root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, root, (EditText) bindings[15], (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[1], (Spinner) bindings[11], (SwitchCompat) bindings[4],
                (SwitchCompat) bindings[3], (MaterialButton) bindings[13], (MaterialButton) bindings[12]);
        this.addressEditText.setTag(null);
        this.addressLayout.setTag(null);
        this.mockSwitch.setTag(null);
        this.debugSwitch.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone suffices, because each mask in executeBindings (15, 13, 14 and 12)
            // includes it.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (83 == variableId) {
            this.setAddress((app.debugsettings.DebugSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAddress(@Nullable DebugSettingsViewModel address) {
        this.address = address;
        synchronized(this) {
            // Bit 4 is in masks 13, 14 and 12, so a new view model re-registers both LiveData
            // observers and re-reads the remote config flags.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the endpoint URL LiveData and slot 1 is the custom-environment LiveData,
        // matching the indexes passed to updateLiveDataRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
            return onChangeViewModelCustomEndpointUrlLive((LiveData) object, fieldId);
            case 1:
            return onChangeViewModelIsCustomEnvironmentLive((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCustomEndpointUrlLive(LiveData<String> ViewModelCustomEndpointUrlLive, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCustomEnvironmentLive(LiveData<Boolean> ViewModelIsCustomEnvironmentLive, int fieldId) {
        // Same rule as the URL handler, but it sets bit 2 so that only the visibility block
        // reruns.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a LiveData emission during this pass sets fresh bits
            // for the next one.
            this.mDirtyFlags = 0L;
        }
        String viewModelCustomEndpointUrlLive = null;
        boolean viewModelIsCustomEnvironmentLiveSafeUnbox = false;
        app.debugsettings.DebugSettingsViewModel viewModel = this.address;
        boolean viewModelAllowScheduledDeliveryPolicy = false;
        LiveData<String> viewModelCustomEndpointUrlLiveitem = null;
        boolean viewModelAllowScheduledPickupPolicy = false;
        LiveData<Boolean> viewModelIsCustomEnvironmentLiveitem = null;
        Boolean viewModelIsCustomEnvironmentLive = null;
        // Example: the URL LiveData emits, so dirtyFlags is 1. Then 1 & 13 is nonzero, while 1 &
        // 14 and 1 & 12 are zero, so only the address text is refreshed.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    viewModelCustomEndpointUrlLiveitem = viewModel.getCustomEndpointUrlLive();
                }
                // Registering, even with null, replaces whatever was observed at slot 0, so an
                // earlier view model's LiveData stops driving rebinds.
                this.updateLiveDataRegistration(0, viewModelCustomEndpointUrlLiveitem);
                if (viewModelCustomEndpointUrlLiveitem != null) {
                    viewModelCustomEndpointUrlLive = viewModelCustomEndpointUrlLiveitem.getValue();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    viewModelIsCustomEnvironmentLiveitem = viewModel.isCustomEnvironmentLive();
                }
                this.updateLiveDataRegistration(1, viewModelIsCustomEnvironmentLiveitem);
                if (viewModelIsCustomEnvironmentLiveitem != null) {
                    viewModelIsCustomEnvironmentLive = viewModelIsCustomEnvironmentLiveitem.getValue();
                }
                // safeUnbox turns a null value, from a missing view model or an unset LiveData,
                // into false before it reaches setVisible.
                viewModelIsCustomEnvironmentLiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCustomEnvironmentLive);
            }
            // The remote config flags are not observed, so they are re-read only when the view
            // model is replaced or all bindings are invalidated. With a null view model both
            // switches end up unchecked.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                // Both flags are read from remote config under the environment's key prefix
                ScheduledOrderPolicy deliveryPolicy = viewModel.getScheduleOrderControl();
                RemoteConfigHelper deliveryConfig = deliveryPolicy.getRemoteConfigHelper();
                // For a country code of "us" the key is "us_allow_sched_delivery"; the pickup key
                // below differs only in its suffix.
                String deliveryKey = deliveryConfig.getCountryCode().concat("_allow_sched_delivery");
                viewModelAllowScheduledDeliveryPolicy = deliveryConfig.getFirebaseRemoteConfig().getBoolean(deliveryKey);
                ScheduledOrderPolicy pickupPolicy = viewModel.getScheduleOrderControl();
                RemoteConfigHelper pickupConfig = pickupPolicy.getRemoteConfigHelper();
                String pickupKey = pickupConfig.getCountryCode().concat("_allow_sched_pickup");
                viewModelAllowScheduledPickupPolicy = pickupConfig.getFirebaseRemoteConfig().getBoolean(pickupKey);
            }
        }
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEditText, viewModelCustomEndpointUrlLive);
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setVisible(this.addressLayout, viewModelIsCustomEnvironmentLiveSafeUnbox);
        }
        if ((dirtyFlags & 12) != 0) {
            // mockSwitch reflects the scheduled-delivery flag and debugSwitch reflects the
            // scheduled-pickup flag.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mockSwitch, viewModelAllowScheduledDeliveryPolicy);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.debugSwitch, viewModelAllowScheduledPickupPolicy);
        }
    }

}
