/*
 * Runs the debug settings screen, keeping the abandoned-cart timer and chosen environment in the
 * view model's sharedPreferencesHelper. onCreateView binds the layout, onViewCreated subscribes to
 * error and timer events, onResume loads stored values and attaches listeners, and onStop writes
 * the clamped timer back.
 */
package app.debugsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentDebugSettingsBinding
import app.lifecycle.ScreenTracked
import com.alvolio.R
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver

/**
 * Developer-only screen for choosing the server environment (with a CUSTOM
 * endpoint override) and setting the abandoned-cart timer.
 */
class DebugSettingsFragment : Fragment(), ScreenTracked {

    /**
     * Must be assigned before viewModel is first read, since the viewModels delegate asks this
     * factory to build it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentDebugSettingsBinding

    val viewModel: DebugSettingsViewModel by viewModels { viewModelFactory }

    /**
     * This sets up our [binding] object.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDebugSettingsBinding.inflate(inflater, container, false)
        binding.address = viewModel
        // The layout's LiveData (the custom endpoint field shown for CUSTOM) is observed for the view's life.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed rather
        // than when the fragment is.
        viewModel.urlErrorLive.observe(viewLifecycleOwner, EventObserver(ShowToastCallback(this)))
        viewModel.timerErrorLive.observe(viewLifecycleOwner, EventObserver(DebugErrorObserver(this)))
        viewModel.timerValueLive.observe(viewLifecycleOwner, EventObserver(SetIntTextCallback(this)))

        // Close the debug menu on back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))
    }

    override fun onResume() {
        super.onResume()
        with(viewModel.sharedPreferencesHelper) {
            // Seeds the timer with 15 on first run so the stored key and the read below agree.
            if (!hasKey("Abandon_Cart_timer")) {
                writeInt("Abandon_Cart_timer", 15)
            }
            val timerInt = sharedPreferences.getInt("Abandon_Cart_timer", 15)
            // Sends the stored timer to the timerValueLive observer registered in onViewCreated.
            viewModel.timerValue.value = ConsumableEvent(timerInt)
            val adapter = ArrayAdapter.createFromResource(
                requireActivity(),
                R.array.environment_array,
                android.R.layout.simple_spinner_dropdown_item
            )
            binding.stateSpinner.adapter = adapter
            // Defaults to PROD when nothing was saved; the custom URL is loaded only when CUSTOM
            // is stored.
            viewModel.selectedEnvironment = readString("selectedEnvironment", "PROD")
            if (viewModel.selectedEnvironment == "CUSTOM") {
                viewModel.customEndpointUrl.value = readString("customEndpointURL", "")
            }
            val selected = adapter.getPosition(viewModel.selectedEnvironment as String)
            binding.stateSpinner.setSelection(selected)

            // Listeners are reattached on every resume, replacing the ones set by the previous
            // resume.
            binding.stateSpinner.onItemSelectedListener = EnvironmentSpinnerListener(this@DebugSettingsFragment, adapter)
            binding.saveButton.setOnClickListener(EndpointSaveClickListener(this@DebugSettingsFragment))
            // Pops back to and including debug_settings, then opens welcome_screen from the
            // clicked view's controller.
            binding.resetButton.setOnClickListener { view ->
                findNavController().popBackStack(R.id.debug_settings, true)
                view.findNavController().navigate(R.id.welcome_screen)
            }
        }

        // Reads isChecked from the binding, not the callback argument, to choose ON or OFF.
        binding.debugSwitch.setOnCheckedChangeListener { _, _ ->
            debugMessage(
                getString(R.string.switcher_updated, if (binding.debugSwitch.isChecked) "ON" else "OFF"),
                requireActivity()
            )
        }

        binding.mockSwitch.setOnCheckedChangeListener(ServerTimeSwitchListener(this))
    }

    override fun onStop() {
        super.onStop()
        // Empty input falls back to 15, and any text toInt rejects also becomes 15; for example
        // "abc" gives 15.
        val input = binding.nameEditText.text.toString().ifEmpty { "15" }
        val intValue = try {
            input.toInt()
        } catch (e: Exception) {
            15
        }

        // Only 1 to 15 is kept, so "7" stores 7 while "0" or "20" stores 15.
        val result = if (intValue in 1..15) {
            intValue
        } else {
            15
        }

        viewModel.sharedPreferencesHelper.writeInt("Abandon_Cart_timer", result)
    }
}
