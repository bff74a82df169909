/*
 * Shows a user settings screen: onCreateView inflates a data-bound layout and hands it the view
 * model, and each onResume reads saved preferences and system state (pizza builder view, country,
 * location services, notification permission and channel, reorder setting) and publishes each
 * value on a view-model field as a ConsumableEvent. On the first resume of each view, onResume
 * also attaches one observer object per field and per navigation event, each given this fragment,
 * and hides the pizza builder rows when remote config turns that feature off. The companion builds
 * and starts an intent that opens the system notification settings page for this app.
 */
package com.alvolio.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.alvolio.R
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver
import app.databinding.UserSettingsBinding
import app.debugsettings.CountryNameObserver
import debugsettings.CountryNameSetterWithContext
import debugsettings.CpbShareCallback
import app.debugsettings.CpbViewStyleObserver
import app.debugsettings.MarketingNotificationLabelSetter
import app.debugsettings.MarketingNotificationTextSetter
import app.debugsettings.MarketingNotificationToggleHandler
import app.debugsettings.NavigateSwitchCountryCallback
import app.debugsettings.OpenAppSettingsCallback
import app.debugsettings.OpenCustomUiPickerCallback
import app.debugsettings.OpenSettingsFragmentHandler
import app.debugsettings.OpenLocationSettingsCallback
import app.debugsettings.SettingObserver
import app.debugsettings.SettingTextObserver
import app.debugsettings.SettingsRefreshOnChange
import app.debugsettings.SettingsRefreshOnToggle
import app.debugsettings.UserSettingsViewModel
import app.ui.helpers.hideView
import com.alvolio.util.AppLogger
import javax.inject.Inject
import app.lifecycle.ScreenTracked

/**
 * Settings fragment whose onResume both refreshes the view model's values and, once per view
 * lifecycle, wires observers to them; ScreenTracked is implemented with no members of its own
 * here.
 */
class UserSettingsFragment : Fragment(), ScreenTracked {
    /**
     * Must be injected before viewModel is first read, which happens in onCreateView, or the lazy
     * viewModels factory lambda reads an uninitialised lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives view recreation.
     */
    val viewModel: UserSettingsViewModel by viewModels { viewModelFactory }

    /**
     * Set in onCreateView; onResume reads it only after that, when it hides the pizza builder
     * rows.
     */
    lateinit var binding: UserSettingsBinding

    /**
     * The view lifecycle owner whose observers are already attached; a recreated view gets a new
     * owner, so the identity check in onResume fails and observers are attached again for the new
     * view.
     */
    private var observedViewOwner: LifecycleOwner? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_user_settings, container, false)
        // Gives the layout's binding expressions the same view model that onResume fills.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen event on every resume, not only the first, so returning to this screen
        // counts again.
        viewModel.firebaseAnalyticsUtil.logEvent("SCR_PREF")
        AppLogger.logScreenName(UserSettingsViewModel.TAG)

        with(viewModel) {
            val currentLayout = sharedPreferencesHelper.sharedPreferences.getInt(
                "selectedViewId",
                0
            )
            // Saved pizza builder view: 1 = drag and drop, 2 = list; anything else is cleared
            when (currentLayout) {
                1 -> {
                    _selectedViewText.value = ConsumableEvent(resourceUtil.getContextString(R.string.pref_drag_and_drop))
                }
                2 -> {
                    _selectedViewText.value = ConsumableEvent(resourceUtil.getContextString(R.string.pref_list_view))
                }
                else -> {
                    // The key is removed so a later read falls back to the default of 0 instead of
                    // keeping an unknown value.
                    sharedPreferencesHelper.remove("selectedViewId")
                    _selectedViewText.value = ConsumableEvent(resourceUtil.getContextString(R.string.pref_none_selected))
                }
            }

            _countryName.value = ConsumableEvent(localeManager.countryName)

            appMarketplace.refresh()

            _locationServicesText.value = ConsumableEvent(
                formatOnOffText(locationServiceHelper.isLocationEnabled()),
            )

            // The marketing row depends on two levels: the app-wide notification switch first,
            // then the marketing channel.
            if (notificationHelper.areNotificationsEnabled2()) {
                val isMarketingNotificationsEnabled = notificationHelper.isNotificationChannelEnabled()
                val hasOptedIn = sharedPreferencesHelper.getBoolean("pref_marketing_notification_optin", false)
                if (!isMarketingNotificationsEnabled) {
                    // Notification channels exist only from API 26 (O); below it, the stored
                    // opt-in alone decides that the row reads on.
                    if (hasOptedIn && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        _marketingNotificationsText.value = ConsumableEvent(formatOnOffText(true))
                    } else {
                        _marketingNotificationsText.value = ConsumableEvent(formatOnOffText(false))
                    }
                } else {
                    _marketingNotificationsText.value = ConsumableEvent(formatOnOffText(true))
                }
                _marketingNotificationsVisible.value = ConsumableEvent(true)
                // Makes the stored opt-in follow the channel; for example, with the channel
                // enabled and the opt-in stored as false, the text reads on and
                // setMarketingNotificationOptIn(true) is called.
                if (notificationHelper.isNotificationChannelEnabled() != sharedPreferencesHelper.getBoolean("pref_marketing_notification_optin", false)) {
                    notificationHelper.setMarketingNotificationOptIn(notificationHelper.isNotificationChannelEnabled())
                }
            } else {
                _marketingNotificationsText.value = ConsumableEvent(
                    formatOnOffText(false),
                )
                // With app notifications off, any stored opt-in is cleared, so it does not stay
                // true while nothing can be shown.
                if (sharedPreferencesHelper.getBoolean("pref_marketing_notification_optin", false)) {
                    notificationHelper.setMarketingNotificationOptIn(false)
                }
                // Sends false to the handler for the marketing row, in place of the true sent in
                // the branch above.
                _marketingNotificationsVisible.value = ConsumableEvent(
                    false,
                )
            }
            _notificationsText.value = ConsumableEvent(
                formatOnOffText(notificationHelper.areNotificationsEnabled2()),
            )

            // Reordering is allowed by default until the user changes it
            val reorderPreferences = reorderHelper.sharedPreferencesHelper
            // Writes true only when the key is absent, so a value the user saved, true or false,
            // is never overwritten.
            if (!reorderPreferences.contains("allowReorderSetting")) {
                reorderPreferences.putBoolean("allowReorderSetting", true)
            }
            _reorderSettingText.value = ConsumableEvent(
                formatOnOffText(reorderPreferences.getBoolean("allowReorderSetting", false)),
            )

            // Reset to false on every resume, so each new visit starts from the same debug options
            // value.
            _showDebugOptions.value = ConsumableEvent(
                false,
            )

            // Everything up to here runs on every resume; this return ends the whole method, so
            // both observer blocks below are attached once per view, not again on each resume,
            // which would stack duplicate observers.
            if (observedViewOwner === viewLifecycleOwner) return
            observedViewOwner = viewLifecycleOwner
            showDebugOptions.observe(
                viewLifecycleOwner,
                EventObserver(
                    CpbShareCallback(
                        this@UserSettingsFragment
                    )
                )
            )
            countryChangeEvent.observe(
                viewLifecycleOwner,
                EventObserver(
                    CountryNameSetterWithContext(
                        this@UserSettingsFragment
                    )
                )
            )
        }

        // Runs only on the first resume of a view because of the return above, so these observers
        // are also attached once per view.
        with(viewModel) {
            openAppSettingsEvent.observe(
                viewLifecycleOwner,
                EventObserver(
                    OpenAppSettingsCallback(
                        this@UserSettingsFragment
                    )
                )
            )
            openLocationSettingsEvent.observe(
                viewLifecycleOwner,
                EventObserver(
                    OpenLocationSettingsCallback(
                        this@UserSettingsFragment
                    )
                )
            )
            openCustomUiPickerEvent.observe(
                viewLifecycleOwner,
                EventObserver(
                    OpenCustomUiPickerCallback(
                        this@UserSettingsFragment
                    )
                )
            )
            navigateSwitchCountryEvent.observe(
                viewLifecycleOwner,
                EventObserver(
                    NavigateSwitchCountryCallback(
                        this@UserSettingsFragment
                    )
                )
            )
            settingsToggleEvent.observe(
                viewLifecycleOwner,
                EventObserver(
                    SettingsRefreshOnToggle(
                        this@UserSettingsFragment
                    )
                )
            )
            settingsChangeEvent.observe(
                viewLifecycleOwner,
                EventObserver(
                    SettingsRefreshOnChange(
                        this@UserSettingsFragment
                    )
                )
            )
            selectedViewText.observe(
                viewLifecycleOwner,
                EventObserver(
                    CpbViewStyleObserver(
                        this@UserSettingsFragment
                    )
                )
            )
            countryName.observe(
                viewLifecycleOwner,
                EventObserver(
                    CountryNameObserver(
                        this@UserSettingsFragment
                    )
                )
            )
            locationServicesText.observe(
                viewLifecycleOwner,
                EventObserver(
                    SettingObserver(
                        this@UserSettingsFragment
                    )
                )
            )
            notificationsText.observe(
                viewLifecycleOwner,
                EventObserver(
                    SettingTextObserver(
                        this@UserSettingsFragment
                    )
                )
            )

            marketingNotificationsVisible.observe(
                viewLifecycleOwner,
                EventObserver(
                    MarketingNotificationToggleHandler(
                        this@UserSettingsFragment
                    )
                )
            )
            marketingNotificationsText.observe(
                viewLifecycleOwner,
                EventObserver(
                    MarketingNotificationTextSetter(
                        this@UserSettingsFragment
                    )
                )
            )
            // The reorder setting text goes to the MarketingNotificationLabelSetter object, not to
            // a reorder-specific observer.
            reorderSettingText.observe(
                viewLifecycleOwner,
                EventObserver(
                    MarketingNotificationLabelSetter(
                        this@UserSettingsFragment
                    )
                )
            )
            // The debug options' remote-config button shows the remote config values
            actionButtonClicked.observe(viewLifecycleOwner, EventObserver(OpenSettingsFragmentHandler(this@UserSettingsFragment)))

            // Hide the pizza builder section when the feature is off
            if (!remoteConfigHelper.isDragDropCpbEnabled()) {
                // Also runs once per view; the hidden rows stay hidden until a new view is
                // inflated.
                binding.pizzaBuilderLabel.hideView()
                binding.pizzaBuilderStatus.hideView()
                binding.pizzaBuilderDivider.hideView()
            }
        }
    }

    companion object {
        /**
         * Takes the fragment itself, not a Context; context.context is the fragment's host
         * context, which is null once the fragment is detached.
         */
        @JvmStatic
        fun openNotificationSettings(context: UserSettingsFragment) {
            Intent().apply {
                // Same action string as Settings.ACTION_APP_NOTIFICATION_SETTINGS.
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // Starts the settings screen in a task of its own instead of in the app's task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("app_package", context.context?.packageName)
                putExtra("app_uid", context.context?.applicationInfo?.uid)
                // This key matches Settings.EXTRA_APP_PACKAGE, which tells the settings page which
                // app to show; the two extras above carry the package name and uid under other
                // keys.
                putExtra(
                    "android.provider.extra.APP_PACKAGE",
                    context.context?.packageName
                )
                // Fragment.startActivity throws IllegalStateException if the fragment is not
                // attached to a host, so callers should call this only while the fragment is
                // attached.
                context.startActivity(this)
            }
        }
    }
}
