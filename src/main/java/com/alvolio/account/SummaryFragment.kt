/*
 * Builds the account summary screen: it inflates the binding, wires observers on biometric and UI
 * state from an activity-scoped view model, logs the screen view, then sets the biometric
 * availability flag and the toggle's starting state before attaching the toggle listener. The view
 * model comes from activityViewModels, so its state is shared with other fragments of the same
 * activity. viewModelFactory must be assigned before viewModel is first read in onCreateView. All
 * observers are bound to viewLifecycleOwner, so they stop receiving updates when the view is
 * destroyed.
 */
package com.alvolio.account

import app.account.BiometricPromptManager
import app.account.LogoutDialogObserver
import app.account.OrderHistoryLauncher
import app.account.SummaryActionHandler
import app.account.SummaryBiometricToggleListener
import app.account.SummaryViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alvolio.util.AppLogger
import com.alvolio.util.ButtonRoleAccessibilityDelegate
import com.alvolio.util.EventObserver
import app.databinding.FragmentAccountSummaryBinding
import app.lifecycle.ScreenTracked

class SummaryFragment : Fragment(), ScreenTracked {
    /**
     * The factory lambda runs lazily on first access, so reading viewModel while viewModelFactory
     * is unset throws UninitializedPropertyAccessException.
     */
    val viewModel: SummaryViewModel by activityViewModels { viewModelFactory }
    /**
     * Assigned at the start of onCreateView, and any read before that throws.
     */
    lateinit var binding: FragmentAccountSummaryBinding
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var initialized: Boolean = false
    @JvmField
    var presenter: BiometricPromptManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountSummaryBinding.inflate(inflater, container, false)
        viewModel.biometricEnabled.observe(viewLifecycleOwner, Observer(LogoutDialogObserver(this)))

        val observer = OrderHistoryLauncher(this)
        viewModel.biometricEvent.observe(viewLifecycleOwner, EventObserver(observer))

        binding.settings = viewModel
        AppLogger.logScreenName(SummaryViewModel.TAG)
        viewModel.myAccountAnalytics.firebaseAnalyticsUtil.logEvent("SCR_MYACCT")

        // 15 requests strong biometrics; 0 means authentication is possible
        val biometricHelper = viewModel.biometricHelper
        // This is true only when the device reports biometric support and the capability check
        // returns 0. Any exception thrown by the check counts as unavailable, so the screen still
        // opens.
        binding.enabled = if (biometricHelper.isBiometricSupported()) {
            try {
                biometricHelper.biometricManager.canAuthenticate(15) == 0
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }

        val switchHelper = viewModel.biometricHelper
        val preferences = switchHelper.preferences
        // If biometrics are supported and authentication is possible, but the stored user id
        // differs from the biometric owner id (for example "a" versus "b"), the switch shows off
        // even when BIOMETRIC_ENABLED is true. On unsupported devices the stored flag is shown
        // directly.
        binding.toggleSwitch.isChecked = if (switchHelper.isBiometricSupported()) {
            val userId = preferences.getString("userId", "")
            val biometricUserId = preferences.getString("biometricAuthUserId", "")
            val canAuthenticate = try {
                switchHelper.biometricManager.canAuthenticate(15) == 0
            } catch (e: Exception) {
                false
            }
            // The stored setting is shown only when biometrics cannot be used or it belongs to the current user
            if (!canAuthenticate || userId == biometricUserId) {
                preferences.sharedPreferences.getBoolean("BIOMETRIC_ENABLED", false)
            } else {
                false
            }
        } else {
            preferences.sharedPreferences.getBoolean("BIOMETRIC_ENABLED", false)
        }
        // The listener is attached after isChecked is set, so the initial assignment does not
        // trigger it.
        binding.toggleSwitch.setOnCheckedChangeListener(SummaryBiometricToggleListener(this))

        viewModel.uiState.observe(viewLifecycleOwner, EventObserver(SummaryActionHandler(this)))

        // Each of the five text views gets its own delegate instance. requireContext() throws if
        // the fragment is detached, but it is attached during onCreateView.
        ViewCompat.setAccessibilityDelegate(binding.profileText, ButtonRoleAccessibilityDelegate(requireContext()))
        ViewCompat.setAccessibilityDelegate(binding.changePasswordText, ButtonRoleAccessibilityDelegate(requireContext()))
        ViewCompat.setAccessibilityDelegate(binding.paymentMethodsText, ButtonRoleAccessibilityDelegate(requireContext()))
        ViewCompat.setAccessibilityDelegate(binding.favoritesText, ButtonRoleAccessibilityDelegate(requireContext()))
        ViewCompat.setAccessibilityDelegate(binding.alleVexText, ButtonRoleAccessibilityDelegate(requireContext()))

        return binding.root
    }
}
