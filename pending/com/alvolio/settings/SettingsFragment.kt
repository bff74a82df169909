/*
 * Builds a settings screen that binds SettingsViewModel to the inflated layout. It restores the
 * picker mode, country, environment, cart timer and feature switches from shared preferences, the
 * view model and RemoteConfigHelper, then wires listeners that write changes straight back.
 * Country changes go through applyLocale and navigation. Results from other destinations come back
 * as Boolean flags on the back stack entry's saved state handle. onCreateView must run before
 * onViewCreated and onStop, because binding is only assigned there.
 */
package com.alvolio.settings

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alvolio.LocaleManager
import com.alvolio.R
import com.alvolio.cache.CacheUtils
import com.alvolio.common.SettingsCallbacks
import com.alvolio.databinding.FragmentSettingsBinding
import com.alvolio.util.CountryCodes
import com.alvolio.util.DialogHelper
import com.alvolio.util.LiveDataObserver
import com.alvolio.util.RemoteConfigHelper
import com.alvolio.util.AgreementTextProvider
import com.alvolio.util.preferences.SharedPreferencesHelper
import com.alvolio.webservice.WebServiceManager
import java.util.Locale
import javax.inject.Inject

/**
 * Settings fragment
 */
class SettingsFragment : Fragment(), SettingsCallbacks {
    companion object {
        const val DEFAULT_SELECTION = 0
    }

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var tosPpHelper: AgreementTextProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    /**
     * The factory is injected, so the view model can only be created after injection; its first
     * access is in onCreateView.
     */
    private val viewModel: SettingsViewModel by viewModels { viewModelFactory }

    private val dialogHelper: DialogHelper by lazy {
        DialogHelper()
    }
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsBinding

    /**
     * Maps selectedCountry to one of three radios. Any other value, including null, checks nothing
     * and leaves the group as it is, so after clearCheck no radio stays checked.
     */
    private fun checkCountryRadio() {
        if (TextUtils.equals(viewModel.selectedCountry, CountryCodes.CA)) {
            binding.countryCa.isChecked = true
        } else if (TextUtils.equals(viewModel.selectedCountry, CountryCodes.US)) {
            binding.countryUsa.isChecked = true
        } else if (TextUtils.equals(viewModel.selectedCountry, "MX")) {
            binding.countryMx.isChecked = true
        }
    }

    /**
     * Triggers the language change for the fragment
     */
    private fun applyLocale() {
        // Takes the device's language, not the app's current one, so the choice below starts from
        // the device setting.
        val currentUserLanguage =
            LocaleManager
                .getInstance()
                .getDeviceLocale()
                .language
        // Pairs the device language with the view model's country, e.g. "fr" and "CA" give fr_CA.
        // If that pair is unsupported, the language falls back by country: "de" with "MX" becomes
        // "es", "de" with "US" becomes "en".
        val newLocale = Locale(currentUserLanguage, viewModel.countryCode)
        val newLang =
            if (LocaleManager.getInstance().isSupported(newLocale)) {
                newLocale.language
            } else {
                if (viewModel.countryCode == "MX") {
                    "es"
                } else {
                    "en"
                }
            }

        viewModel.setLanguage(newLang)

        // Runs after setLanguage, so the locale change sees the language chosen above.
        LocaleManager.getInstance().changeLocale(requireContext(), viewModel.environment, viewModel.countryCode, true, false)
    }

    /**
     * Stores the selected ui picker view and applies it
     * @param viewId viewId
     */
    private fun applyUiPicker(viewId: Int) {
        // Persisted so onViewCreated can re-check the same radio when the view is recreated.
        sharedPreferencesHelper.putInt("selectedViewId", viewId)
        viewModel.setUiPicker(viewId, requireActivity())
    }

    /**
     * Applies the locale of the new country and navigates on with the country marked as changed
     */
    private fun onCountryChanged() {
        applyLocale()
        // The countryChanged argument is true so the destination knows the country was changed.
        val action = SettingsFragmentDirections.actionCountryChanged().setCountryChanged(true)
        findNavController().navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to container here; the fragment manager adds the returned root itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Ties data binding observers to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // The timer is always saved, even when the input is bad. Empty input gives 15 and "7"
        // gives 7. "0" and "20" fall outside 1..15 and become 15. For "abc", parseInt throws
        // before the assignment, so the catch leaves 15.
        var timerValue = 15
        try {
            val value = binding.abandonCartTimer.text.toString()
            timerValue = if (value.isEmpty()) 15 else Integer.parseInt(value)
            if (timerValue !in 1..15) {
                timerValue = 15
            }
        } catch (e: Exception) {
            // invalid input keeps the default timer
        }
        sharedPreferencesHelper.putInt("Abandon_Cart_timer", timerValue)
    }

    /**
     * Performs toggling of screen to graphical ui picker mode
     */
    private fun selectGraphicalPicker() {
        applyUiPicker(1)
    }

    /**
     * Performs toggling of screen to list ui picker mode
     */
    private fun selectListPicker() {
        applyUiPicker(2)
    }

    /**
     * Listener for ui picker selection
     */
    private inner class UiPickerListener : RadioGroup.OnCheckedChangeListener {
        /**
         * Ids other than the two radios, such as -1 after a clearCheck, are ignored.
         */
        override fun onCheckedChanged(
            group: RadioGroup,
            checkedId: Int,
        ) {
            when (checkedId) {
                R.id.radio_ui_picker_graphical -> selectGraphicalPicker()
                R.id.radio_ui_picker_list -> selectListPicker()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Called before selectedCountry and selectedEnvironment are read below.
        viewModel.load()

        when (sharedPreferencesHelper.getInt("selectedViewId", DEFAULT_SELECTION)) {
            1 -> binding.radioUiPickerGraphical.isChecked = true
            2 -> binding.radioUiPickerList.isChecked = true
        }
        binding.uiPickerRadioGroup.setOnCheckedChangeListener(UiPickerListener())

        checkCountryRadio()
        // Each country change event reapplies the locale and navigates on with countryChanged set.
        viewModel.countryChangeEvent.observe(
            viewLifecycleOwner,
            LiveDataObserver {
                onCountryChanged()
            },
        )

        /**
         * Initialize spinner for environment selector
         */
        val adapter =
            ArrayAdapter.createFromResource(
                requireActivity(),
                R.array.environment_array,
                android.R.layout.simple_spinner_dropdown_item,
            )
        binding.environmentList.adapter = adapter
        // Selects the saved environment by its text within R.array.environment_array. The listener
        // is attached after this call.
        val position = adapter.getPosition(viewModel.selectedEnvironment)
        binding.environmentList.setSelection(position)

        /**
         * Environment selector
         */
        binding.environmentList.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    pos: Int,
                    id: Long,
                ) {
                    // Items come from the string array resource, so a valid position gives a
                    // non-null string.
                    viewModel.setEnvironment(adapter.getItem(pos)!!)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        binding.countrySelectButton.setOnClickListener {
            // The locale is applied before the country selection dialog opens.
            applyLocale()
            findNavController().navigate(R.id.select_country_dialog)
        }

        binding.resetButton.setOnClickListener {
            // Passes the current countryCode to the reset screen.
            findNavController().navigate(
                R.id.action_reset_country,
                CountryResetFragmentArgs.Builder(viewModel.countryCode).build().toBundle(),
            )
        }

        viewModel.tosPpEvent.observe(
            viewLifecycleOwner,
            LiveDataObserver {
                val action = SettingsFragmentDirections.actionTos()
                findNavController().navigate(action)
            },
        )

        viewModel.resetEvent.observe(
            viewLifecycleOwner,
            LiveDataObserver {
                val action =
                    SettingsFragmentDirections.actionCountryReset(false)
                findNavController().navigate(action)
            },
        )

        // Seeds 15 on first run, so the stored value and the getInt fallback below agree.
        if (!sharedPreferencesHelper.contains("Abandon_Cart_timer")) {
            sharedPreferencesHelper.putInt("Abandon_Cart_timer", 15)
        }
        val timerData = sharedPreferencesHelper.getInt("Abandon_Cart_timer", 15)
        binding.abandonCartTimer.setText("$timerData")
        // Each switch gets its remote config value before its listener is set, so filling it in
        // does not write the same value back.
        binding.smartStoreFeatureSwitch.isChecked = remoteConfigHelper.smartStoreEnabled()
        binding.smartStoreDistanceEditText.setText(remoteConfigHelper.distance().toString())
        binding.smartStoreFeatureSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            remoteConfigHelper.setSmartStoreEnabled(isChecked)
        }

        binding.smartStoreDistanceEditText.addTextChangedListener { string ->
            string?.let {
                if (it.isNotEmpty()) {
                    // Round-trips through Int, so "007" is stored as 7. Non-numeric text, or a
                    // number too large for Int, gives null and then "", so nothing is written.
                    val stringWithoutLeadingZeroes = (binding.smartStoreDistanceEditText.text.toString()).toIntOrNull()?.toString() ?: ""
                    if (stringWithoutLeadingZeroes.isNotEmpty()) {
                        remoteConfigHelper.setDistance(stringWithoutLeadingZeroes.toInt())
                    }
                }
            }
        }

        binding.hasSchedulePickupSwitch.isChecked = remoteConfigHelper.scheduledPickupEnabled()
        binding.hasSchedulePickupSwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            remoteConfigHelper.setScheduledPickupEnabled(isChecked)
        }

        binding.hasScheduleDeliverySwitch.isChecked = remoteConfigHelper.scheduledDeliveryEnabled()
        binding.hasScheduleDeliverySwitch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            remoteConfigHelper.setScheduledDeliveryEnabled(isChecked)
        }

        binding.hasAllowGuestCheckout.isChecked = remoteConfigHelper.guestCheckoutEnabled()
        binding.hasAllowGuestCheckout.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            remoteConfigHelper.setGuestCheckout(isChecked)
        }

        binding.hasMustVerifyAccount.isChecked = remoteConfigHelper.mustVerifyAccount()
        binding.hasMustVerifyAccount.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            remoteConfigHelper.setMustVerifyAccount(isChecked)
        }

        // Another destination sets "continueTos" on this entry's saved state handle; only true
        // values act, see onTosPpContinueObserver.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("continueTos")?.observe(
            viewLifecycleOwner,
            ::onTosPpContinueObserver,
        )

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("resetCountrySettings")?.observe(
            viewLifecycleOwner,
            ::resetCountrySettings,
        )
    }

    /**
     * Shows the dialog, clears the stored acceptance and sets the "locale_changed" and "init_data"
     * flags. It then adopts LocaleManager's country, applies it, clears the caches and stored
     * cards, dismisses the dialog and refreshes the view model.
     */
    private fun onTosPpContinueObserver(continueTos: Boolean) {
        if (!continueTos) return
        // Set back to false rather than removed, which would detach the observed LiveData, so a
        // recreated view does not act on it again and a later true still arrives.
        findNavController().currentBackStackEntry?.savedStateHandle?.set("continueTos", false)
        dialogHelper.show(childFragmentManager)
        tosPpHelper.clearAcceptance()
        sharedPreferencesHelper.putBoolean("locale_changed", true)
        sharedPreferencesHelper.putBoolean("init_data", true)
        if (viewModel.selectedCountry != viewModel.countryCode) {
            sharedPreferencesHelper.putBoolean("unconfig_kochava_tracker", true)
        }
        viewModel.setCountry(LocaleManager.getInstance().getCountry())
        LocaleManager
            .getInstance()
            .applyCountry(
                requireActivity(),
                viewModel.environment,
                viewModel.countryCode,
            )
        // Both caches are cleared after applyCountry and before the dialog is dismissed.
        CacheUtils.clear(requireActivity())
        CacheUtils.clearCreditCards(requireActivity())
        dialogHelper.dismiss()
        viewModel.refresh()
    }

    /**
     * Reverts countryCode to the selected country. The radios are cleared first, so
     * checkCountryRadio leaves none checked when selectedCountry is outside CA, US and MX.
     */
    private fun resetCountrySettings(reset: Boolean) {
        if (!reset) return
        // Set back to false, as in onTosPpContinueObserver.
        findNavController().currentBackStackEntry?.savedStateHandle?.set("resetCountrySettings", false)
        WebServiceManager.unsubscribe()
        binding.countryRadioGroup.clearCheck()
        viewModel.setCountryCode(viewModel.selectedCountry)
        // Reapplies the locale for the restored countryCode before the radio is re-checked.
        applyLocale()
        checkCountryRadio()
    }
}
