/*
 * Builds the savings screen: it logs the screen event and copies the current account into the view
 * model. It formats a savings message from a stored total and the account's first name, and
 * decides whether a savings link is shown. The binding then receives the view model, and a success
 * observer is tied to the view lifecycle.
 */
package com.alvolio.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.account.AccountViewModel
import app.account.ShowMySavingsObserver
import app.databinding.FragmentShowMySavingsBinding
import app.lifecycle.ScreenTracked
import app.ui.helpers.toStringOrEmpty
import com.alvolio.R
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver

class ShowMySavingsFragment : Fragment(), ScreenTracked {
    lateinit var binding: FragmentShowMySavingsBinding
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: AccountViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowMySavingsBinding.inflate(inflater, container, false)

        viewModel.analytics.logEvent("SCR_SHOSAV")
        viewModel.currentAccount = viewModel.accountUtil.account
        val savingsString = viewModel.prefs.sharedPreferences.getString("PREF_total_promo_savings_double", 0.0.toString())
        val totalSavings = savingsString?.toDouble() ?: 0.0
        // Formatted with two decimal places in the default locale, so a total of 12.5 becomes
        // "12.50".
        viewModel.savingsMessage.value = viewModel.resourceUtil.getString(
            R.string.shosav_show_my_savings,
            viewModel.currentAccount?.firstName.toStringOrEmpty(),
            String.format("%.2f", totalSavings)
        )

        // The link is offered only when the setting is enabled and has a non-empty value
        val settingsHelper = viewModel.settingsHelper
        // When the helper is unavailable, the repository is never consulted; a null settings
        // object counts as disabled.
        val linkEnabled = if (settingsHelper.isAvailable()) {
            settingsHelper.settingsRepository.getSettings()?.isEnabled == true
        } else {
            false
        }
        // For example, enabled settings with an empty linkText still give false.
        val showLink = linkEnabled &&
            settingsHelper.settingsRepository.getSettings()?.linkText.toStringOrEmpty().isNotEmpty()
        viewModel.showSavingsLink.value = ConsumableEvent(showLink)

        binding.item = viewModel
        viewModel.success.observe(viewLifecycleOwner, EventObserver(ShowMySavingsObserver(this)))
        return binding.root
    }
}
