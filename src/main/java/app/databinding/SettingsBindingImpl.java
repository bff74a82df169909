/*
 * Binds the user settings screen to a UserSettingsViewModel by wiring click listeners only; no
 * view text is set here. The constructor resolves 24 view slots, clears the tags, creates fourteen
 * ClickHandlers numbered 1 to 14 and calls invalidateAll, so the first executeBindings attaches
 * each handler to its view. A click arrives in _internalCallbackOnClick with its handler's number
 * and reads mViewModel at that moment. When a model is set, it calls a view model method, posts a
 * ConsumableEvent to a LiveData field, or flips the stored reorder preference. Where a row has
 * both a label and a status view, both trigger the same action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import app.debugsettings.UserSettingsViewModel;
import app.prefs.PreferenceStore;
import com.google.android.material.button.MaterialButton;
import com.alvolio.R;
import com.alvolio.util.ConsumableEvent;

@SuppressWarnings("unchecked")
public final class SettingsBindingImpl extends UserSettingsBinding implements ClickHandler.Listener {

    /**
     * Views with ids but no expressions, placed in slots 15 to 23. The lower slots, with the root
     * at 0, are filled from the views' tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollview, 15);
        sViewsWithIds.put(R.id.setting_constraintlayout, 16);
        sViewsWithIds.put(R.id.locationSettingsDivider, 17);
        sViewsWithIds.put(R.id.pizzaBuilderDivider, 18);
        sViewsWithIds.put(R.id.changeCountryLabelDivider, 19);
        sViewsWithIds.put(R.id.orderNotificationsLabelDivider, 20);
        sViewsWithIds.put(R.id.marketingNotificationsLabelDivider, 21);
        sViewsWithIds.put(R.id.allowReorderLabelDivider, 22);
        sViewsWithIds.put(R.id.debugOptionsContainer, 23);
    }

    // OnClickListener
    @Nullable
    public final ClickHandler mCallback8;
    @Nullable
    public final ClickHandler mCallback6;
    @Nullable
    public final ClickHandler mCallback4;
    @Nullable
    public final ClickHandler mCallback14;
    @Nullable
    public final ClickHandler mCallback1;
    @Nullable
    public final ClickHandler mCallback12;
    @Nullable
    public final ClickHandler mCallback10;
    @Nullable
    public final ClickHandler mCallback9;
    @Nullable
    public final ClickHandler mCallback7;
    @Nullable
    public final ClickHandler mCallback5;
    @Nullable
    public final ClickHandler mCallback2;
    @Nullable
    public final ClickHandler mCallback13;
    @Nullable
    public final ClickHandler mCallback3;
    @Nullable
    public final ClickHandler mCallback11;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 24 is one more than 23, the highest slot used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24
                , null, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order here must follow the parameter order of the superclass constructor. A
        // wrong index throws ClassCastException or binds the wrong view to a field.
        super(bindingComponent, root
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[23]
                , (Button) bindings[13]
                , (View) bindings[17]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (View) bindings[21]
                , (MaterialButton) bindings[14]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (View) bindings[20]
                , (View) bindings[18]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]);
        // Clears the tags mapBindings read, on every view that gets a listener and on the root
        // layout.
        this.allowReorderLabel.setTag(null);
        this.allowReorderStatus.setTag(null);
        this.changeCountryLabel.setTag(null);
        this.changeCountryStatus.setTag(null);
        this.saveOrdersButton.setTag(null);
        this.locationSettingsLabel.setTag(null);
        this.locationSettingsStatus.setTag(null);
        this.marketingNotificationsStatus.setTag(null);
        this.marketingNotificationsLabel.setTag(null);
        this.actionButton.setTag(null);
        this.orderNotificationsStatus.setTag(null);
        this.orderNotificationsLabel.setTag(null);
        this.pizzaBuilderLabel.setTag(null);
        this.pizzaBuilderStatus.setTag(null);
        this.settingsLayout.setTag(null);
        setRootTag(root);
        // The number in each ClickHandler is the sourceId that _internalCallbackOnClick switches
        // on. It must match a case there, or the click is silently dropped by the default branch.
        this.mCallback8 = new ClickHandler(this, 8);
        this.mCallback6 = new ClickHandler(this, 6);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback14 = new ClickHandler(this, 14);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback12 = new ClickHandler(this, 12);
        this.mCallback10 = new ClickHandler(this, 10);
        this.mCallback9 = new ClickHandler(this, 9);
        this.mCallback7 = new ClickHandler(this, 7);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback13 = new ClickHandler(this, 13);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback11 = new ClickHandler(this, 11);
        // Called after all handlers exist, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, the one bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x1 from setViewModel, even though
            // executeBindings does nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 83 is the same id setViewModel announces. Any other id is refused with false.
            if (83 == variableId) {
                setViewModel((UserSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable UserSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        // Requests a rebind, but with only 0x1 set, executeBindings attaches nothing. The handlers
        // still pick up the new model because they read mViewModel on each click.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and zeroed under the lock, so bits set during this pass survive for the next
            // one.
            mDirtyFlags = 0;
        }
        // Example: construction leaves 0x2, so the listeners are attached once. A later
        // setViewModel sets 0x1, 0x1 & 0x2 is 0, and nothing is attached again.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairs: 11 and 12 go on the reorder row, 5 and 6 on the country row, 1 and 2 on
            // location, 9 and 10 on marketing, 7 and 8 on order notifications, and 3 and 4 on the
            // pizza builder row. 13 and 14 each serve one button alone.
            this.allowReorderLabel.setOnClickListener(mCallback11);
            this.allowReorderStatus.setOnClickListener(mCallback12);
            this.changeCountryLabel.setOnClickListener(mCallback5);
            this.changeCountryStatus.setOnClickListener(mCallback6);
            this.saveOrdersButton.setOnClickListener(mCallback13);
            this.locationSettingsLabel.setOnClickListener(mCallback1);
            this.locationSettingsStatus.setOnClickListener(mCallback2);
            this.marketingNotificationsStatus.setOnClickListener(mCallback10);
            this.marketingNotificationsLabel.setOnClickListener(mCallback9);
            this.actionButton.setOnClickListener(mCallback14);
            this.orderNotificationsStatus.setOnClickListener(mCallback8);
            this.orderNotificationsLabel.setOnClickListener(mCallback7);
            this.pizzaBuilderLabel.setOnClickListener(mCallback3);
            this.pizzaBuilderStatus.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // With no model set, every case does nothing, so clicks made before setViewModel are lost.
        switch (sourceId) {
        case 9: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // The marketing label lands here and the marketing status in case 10. Both make
                // the same check.
                viewModel.checkMarketingNotificationState();
            }
            break;
        }
        case 13: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.saveOrdersClicked
                MutableLiveData<ConsumableEvent<Boolean>> viewModelSaveOrdersClicked = viewModel.saveOrdersClicked;

                // setValue notifies observers on every call, each time with a fresh
                // ConsumableEvent wrapping TRUE, so repeated clicks each reach the observer.
                viewModelSaveOrdersClicked.setValue(new ConsumableEvent<>(Boolean.TRUE));
            }
            break;
        }
        case 14: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.actionButtonClicked
                MutableLiveData<ConsumableEvent<Boolean>> viewModelActionButtonClicked = viewModel.actionButtonClicked;

                // Same pattern as case 13, for the action button, posted to actionButtonClicked.
                viewModelActionButtonClicked.setValue(new ConsumableEvent<>(Boolean.TRUE));
            }
            break;
        }
        case 11: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;



            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // flip the stored reorder setting, then publish the label for the current value
                PreferenceStore preferenceStore = viewModel.settingsHelper.preferenceStore;
                // A missing key reads as true, the same default the label uses, so the first toggle stores false.
                preferenceStore.putBoolean("allowReorderSetting", !preferenceStore.getBoolean("allowReorderSetting", true));
                MutableLiveData<ConsumableEvent<String>> viewModelAllowReorderSettingText = viewModel.allowReorderSettingText;
                // The label is read back from the store just written.
                String settingText = viewModel.getSettingText(preferenceStore.getBoolean("allowReorderSetting", false));
                // Example: with the key absent, getBoolean gives true and false is stored. The
                // read-back gives false, and getSettingText(false) is published. The next click
                // stores true.
                viewModelAllowReorderSettingText.setValue(new ConsumableEvent<>(settingText));
            }
            break;
        }
        case 12: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;



            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // flip the stored reorder setting, then publish the label for the current value
                PreferenceStore preferenceStore = viewModel.settingsHelper.preferenceStore;
                // Same toggle as case 11; a missing key reads as true, so the first click stores
                // false.
                preferenceStore.putBoolean("allowReorderSetting", !preferenceStore.getBoolean("allowReorderSetting", true));
                MutableLiveData<ConsumableEvent<String>> viewModelAllowReorderSettingText = viewModel.allowReorderSettingText;
                // The label is read back from the store just written.
                String settingText = viewModel.getSettingText(preferenceStore.getBoolean("allowReorderSetting", false));
                // Case 12 is the reorder status view and behaves exactly like the label in case
                // 11.
                viewModelAllowReorderSettingText.setValue(new ConsumableEvent<>(settingText));
            }
            break;
        }
        case 10: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // The status view of the marketing row, running the same check as case 9.
                viewModel.checkMarketingNotificationState();
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // Cases 1 and 2, the location label and status, both call checkLocationEnabled.
                viewModel.checkLocationEnabled();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.checkLocationEnabled();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.remoteConfigHelper.isFeatureEnabled()
                boolean viewModelRemoteConfigHelperEnabled = viewModel.getRemoteConfigHelper().isDragDropCpbEnabled();

                if (viewModelRemoteConfigHelperEnabled) {

                    // viewModel.removeSuccessAndShowSnackbar
                    MutableLiveData<ConsumableEvent<Boolean>> viewModelRemoveSuccessAndShowSnackbar = viewModel.removeSuccessAndShowSnackbar;

                    // removeSuccessAndShowSnackbar receives an event only on this path, never
                    // without the config check passing.
                    viewModelRemoveSuccessAndShowSnackbar.setValue(new ConsumableEvent<>(Boolean.TRUE));
                }
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.remoteConfigHelper.isFeatureEnabled()
                boolean viewModelRemoteConfigHelperEnabled = viewModel.getRemoteConfigHelper().isDragDropCpbEnabled();

                if (viewModelRemoteConfigHelperEnabled) {

                    // viewModel.removeSuccessAndShowSnackbar
                    MutableLiveData<ConsumableEvent<Boolean>> viewModelRemoveSuccessAndShowSnackbar = viewModel.removeSuccessAndShowSnackbar;

                    // Same as case 3, for the pizza builder status view.
                    viewModelRemoveSuccessAndShowSnackbar.setValue(new ConsumableEvent<>(Boolean.TRUE));
                }
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.resendSuccessAndShowSnackbar
                MutableLiveData<ConsumableEvent<Boolean>> viewModelResendSuccessAndShowSnackbar = viewModel.resendSuccessAndShowSnackbar;

                // Cases 5 and 6, the change-country label and status, both post to
                // resendSuccessAndShowSnackbar.
                viewModelResendSuccessAndShowSnackbar.setValue(new ConsumableEvent<>(Boolean.TRUE));
            }
            break;
        }
        case 6: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.resendSuccessAndShowSnackbar
                MutableLiveData<ConsumableEvent<Boolean>> viewModelResendSuccessAndShowSnackbar = viewModel.resendSuccessAndShowSnackbar;

                viewModelResendSuccessAndShowSnackbar.setValue(new ConsumableEvent<>(Boolean.TRUE));
            }
            break;
        }
        case 7: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.saveOTPClicked
                MutableLiveData<ConsumableEvent<Boolean>> viewModelSaveOTPClicked = viewModel.saveOTPClicked;

                // Cases 7 and 8, the order notifications label and status, both post to
                // saveOTPClicked.
                viewModelSaveOTPClicked.setValue(new ConsumableEvent<>(Boolean.TRUE));
            }
            break;
        }
        case 8: {
            // localize variables for thread safety
            // viewModel
            UserSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.saveOTPClicked
                MutableLiveData<ConsumableEvent<Boolean>> viewModelSaveOTPClicked = viewModel.saveOTPClicked;

                viewModelSaveOTPClicked.setValue(new ConsumableEvent<>(Boolean.TRUE));
            }
            break;
        }
        default:
            // Numbers 1 to 14 all have cases, so only other ids reach this branch.
            break;
        }
    }
}
