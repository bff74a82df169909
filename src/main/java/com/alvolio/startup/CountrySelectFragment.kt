/*
 * Hosts the country selection screen by binding the activity-scoped LaunchViewModel into its
 * layout and routing three of its event streams to handler objects. navigation, errorMessage and
 * flag each carry ConsumableEvent values unwrapped by EventObserver, and observing with
 * viewLifecycleOwner ends delivery when the view is destroyed.
 */
package com.alvolio.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alvolio.util.EventObserver
import app.databinding.FragmentCountrySelectBinding
import app.factory.LocaleManager
import javax.inject.Inject
import app.launch.CountryLanguageSelected
import app.launch.CountryNextButtonState
import app.launch.CountrySelectNavigation
import app.launch.LaunchViewModel
import app.lifecycle.ScreenTracked

class CountrySelectFragment : Fragment(), ScreenTracked {

    /**
     * Shared at activity scope, so CountryPickerDialogFragment writes to the same instance whose
     * events are observed here.
     */
    val viewModel: LaunchViewModel by activityViewModels()

    @Inject
    lateinit var localeManager: LocaleManager

    lateinit var binding: FragmentCountrySelectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCountrySelectBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver(CountrySelectNavigation(this)))
        // Receives the country that the picker dialog posts when a row is chosen.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver(CountryLanguageSelected(this)))
        // Receives the event the picker dialog posts on every dismissal.
        viewModel.flag.observe(viewLifecycleOwner, EventObserver(CountryNextButtonState(this)))

        return binding.root
    }
}
