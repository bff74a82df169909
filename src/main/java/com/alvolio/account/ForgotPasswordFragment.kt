/*
 * Builds a password form whose submit button starts disabled, logs a screen event and connects a
 * fragment-scoped ForgotPasswordViewModel to handler classes that each receive this fragment.
 * Typing in the password field goes to a text watcher. Five LiveData streams go to their own
 * handlers through observers tied to the view's lifecycle.
 */
package com.alvolio.account

import app.account.ForgotPasswordClearErrorHandler
import app.account.ForgotPasswordDialogHandler
import app.account.ForgotPasswordDialogToggle
import app.account.ForgotPasswordErrorHandler
import app.account.ForgotPasswordMessageHandler
import app.account.ForgotPasswordTextWatcher
import app.account.ForgotPasswordViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.PasswordFormBinding
import javax.inject.Inject
import app.lifecycle.ScreenTracked
import throbber.ThrobberController

class ForgotPasswordFragment : Fragment(), ScreenTracked {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: ForgotPasswordViewModel by viewModels { viewModelFactory }
    /**
     * Held as a Lazy rather than delegated, so callers read helper.value, and the controller is
     * created on that first read.
     */
    val helper = lazy { ThrobberController() }
    lateinit var binding: PasswordFormBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            PasswordFormBinding.inflate(inflater, container, false)
                .apply {
                    // Setting the field here means binding is already initialized while the
                    // watcher and observers below are attached, before the outer assignment runs.
                    binding = this
                    passwordForm = viewModel
                    // Runs on every view creation, so coming back to this screen from the back
                    // stack logs the event again.
                    viewModel.firebaseAnalyticsUtil.logEvent("SCR_FRGPAS")
                    submitButton.isEnabled = false
                    passwordEditText.addTextChangedListener(ForgotPasswordTextWatcher(this@ForgotPasswordFragment))
                    // Observers use viewLifecycleOwner, so they are dropped when the view is
                    // destroyed, and a recreated view does not stack duplicate handlers.
                    viewModel.throbber.observe(
                        viewLifecycleOwner,
                        Observer(ForgotPasswordDialogToggle(this@ForgotPasswordFragment)))
                    viewModel.loadingAlias.observe(
                        viewLifecycleOwner,
                        Observer(ForgotPasswordClearErrorHandler(this@ForgotPasswordFragment))
                    )
                    viewModel.inquirySentAlias.observe(
                        viewLifecycleOwner,
                        Observer(ForgotPasswordDialogHandler(this@ForgotPasswordFragment))
                    )
                    viewModel.statusMessageAlias.observe(
                        viewLifecycleOwner,
                        Observer(ForgotPasswordErrorHandler(this@ForgotPasswordFragment))
                    )
                    viewModel.toastMessageAlias.observe(
                        viewLifecycleOwner,
                        Observer(ForgotPasswordMessageHandler(this@ForgotPasswordFragment))
                    )
                }
        return binding.root
    }
}
