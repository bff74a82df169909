/*
 * Lets the user disable their account: the text typed into the field goes to
 * DisableAccountViewModel when the button is tapped. The fragment then reacts to that view model's
 * LiveData by setting the activity title, showing success or error text as long toasts and
 * disabling the button while loading. The view model is built lazily from the injected factory, so
 * injection must finish before onCreateView first reads it.
 */
package com.alvolio.account

import app.account.DisableAccountViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentDisableAccountBinding
import app.ui.helpers.hideKeyboardFromFragment
import javax.inject.Inject
import app.lifecycle.ScreenTracked

class DisableAccountFragment : Fragment(), ScreenTracked {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentDisableAccountBinding

    private val viewModel: DisableAccountViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDisableAccountBinding.inflate(inflater, container, false)

        binding.apply {
            inputLayout.isHintAnimationEnabled = true
            editText.requestFocus()
        }

        // Track the screen view
        viewModel.firebaseAnalyticsUtil.logEvent("SCR_DELACT")
        viewModel.account = viewModel.accountUtil.account

        binding.viewModel = viewModel
        binding.button1.setOnClickListener {
            // The field's text is read at tap time, so an empty field sends an empty string.
            viewModel.disableAccount(binding.editText.text.toString())
        }

        viewModel.title.observe(viewLifecycleOwner) { title ->
            requireActivity().title = title
        }
        viewModel.successMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        // Keeping the button off while loading stops a second request from being sent before the
        // first one ends.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.button1.isEnabled = !isLoading
        }
        hideKeyboardFromFragment()

        return binding.root
    }
}
