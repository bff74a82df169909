/*
 * Debug screen that lists every remote config key with its value as a string. On view creation it
 * rebuilds the view model's values list from the remote config entries and hands that same list to
 * a FrcValuesAdapter. It also wires a key search listener and a back-press callback that removes
 * the fragment.
 */
package app.debugsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.SearchViewBinding
import app.lifecycle.ScreenTracked
import com.alvolio.R
import javax.inject.Inject

class FrcDebugFragment : Fragment(), ScreenTracked {
    private lateinit var binding: SearchViewBinding

    lateinit var frcAdapter: FrcValuesAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is built through the injected factory, so viewModelFactory must be set before
     * onCreateView first reads viewModel.
     */
    val viewModel: FrcDebugViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_frc_debug_values, container, false)

        viewModel.run {
            // The list is cleared first because the view model can outlive the view, and
            // recreating the view would otherwise append every entry again.
            values.clear()
            remoteConfigHelper.firebaseRemoteConfig.all.forEach { entry ->
                values.add(
                    FrcDebugValue(
                        entry.key,
                        entry.value.asString()
                    )
                )
            }
        }

        frcAdapter = FrcValuesAdapter(frcValues = viewModel.values)

        binding.resultsList.adapter = frcAdapter

        binding.searchView.setOnQueryTextListener(FrcSearchQueryListener(this))
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FrcBackPressCallback(this)
        )

        return binding.root
    }
}
