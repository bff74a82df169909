/*
 * Runs the login screen. It inflates a data-bound layout that shares the activity-scoped
 * LoginViewModel, logs which login screen was shown, and connects the view model's LiveData and
 * the buttons to handler objects that get this fragment. Login and guest-checkout taps go straight
 * to the view model. Navigation actions, error messages, field errors and the throbber come back
 * through observers. When a stored flag marks biometric enrollment, a biometric prompt starts once
 * the fragment is created, and its success and failure actions point back here.
 */
package com.alvolio.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alvolio.R
import app.account.BiometricPromptManager
import app.databinding.LoginFragmentBinding
import app.lifecycle.ScreenTracked
import app.login.ActionLoginFragmentToCreateAccountFragment
import app.login.BiometricDecryptFailureAction
import app.login.BiometricDecryptSuccessAction
import app.login.ChildFragmentToggleAction
import app.login.EmailErrorFunction
import app.login.ErrorMessageHandler
import app.login.LoginActionStateHandler
import app.login.LoginFragmentButtonClickHandler
import app.login.LoginFragmentClickHandler
import app.login.LoginViewModel
import app.login.PasswordErrorFunction
import app.ui.helpers.navigateIfPossible
import app.ui.helpers.showAlertDialog
import throbber.ThrobberController
import com.alvolio.util.AppLogger
import com.alvolio.util.EditTextHintAccessibilityDelegate
import com.alvolio.util.EventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginFragment : Fragment(), ScreenTracked {
    /**
     * Read lazily the first time viewModel is accessed, so it must be assigned before then, or a
     * lateinit access exception is thrown.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var biometricPromptManager: BiometricPromptManager
    lateinit var binding: LoginFragmentBinding
    /**
     * activityViewModels scopes the instance to the host activity, so state such as isCheckout can
     * be shared with other fragments of that activity.
     */
    val viewModel: LoginViewModel by activityViewModels { viewModelFactory }
    val disposables = ThrobberController()

    fun navigateToCreateAccount() {
        viewModel.firebaseAnalyticsUtil.logEvent("tap_LOGIN_CreateAccount")
        // isCheckout is passed along so the create-account screen keeps the same checkout context
        // as this one.
        val action = ActionLoginFragmentToCreateAccountFragment(viewModel.isCheckout)
        findNavController().navigateIfPossible(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Tracks the login screen, or the guest login screen for pickup or delivery
        val loginViewModel = viewModel
        val analytics = loginViewModel.firebaseAnalyticsUtil
        if (!loginViewModel.isCheckout) {
            analytics.logEvent("SCR_LOGIN")
        } else if (loginViewModel.orderRepository.isPickup()) {
            analytics.logEvent("SCR_GSTLOG_PU")
        } else {
            analytics.logEvent("SCR_GSTLOG_DL")
        }
        AppLogger.logScreenName(LoginViewModel.FRAGMENT_CLASS_NAME)
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so
        // handlers never touch a binding from a destroyed view.
        viewModel.navigationActionsLive.observe(viewLifecycleOwner, EventObserver(LoginActionStateHandler(this)))
        viewModel.errorMessageEventLive.observe(viewLifecycleOwner, ErrorMessageHandler(this))
        val emailField = binding.loginEmail
        ViewCompat.setAccessibilityDelegate(emailField, EditTextHintAccessibilityDelegate(emailField, context))
        val passwordField = binding.loginPassword
        ViewCompat.setAccessibilityDelegate(passwordField, EditTextHintAccessibilityDelegate(passwordField, context))
        // Because the default is false, the prompt runs only when the preference has been stored
        // as true.
        if (viewModel.sharedPreferencesHelper.readBoolean("BIOMETRIC_ENROLLED", false)) {
            lifecycleScope.launchWhenCreated {
                // runCatching turns any exception thrown while starting the prompt into the alert
                // dialog below instead of a crash. The outcome of authentication itself reaches
                // this fragment through the two action objects.
                runCatching {
                    withContext(Dispatchers.Main) {
                        biometricPromptManager.authenticate(
                            requireActivity(),
                            BiometricDecryptFailureAction(this@LoginFragment),
                            BiometricDecryptSuccessAction(this@LoginFragment))
                    }
                }.getOrElse {
                    requireActivity().showAlertDialog(getString(R.string.login_fingerprint_reader_problem),
                            true, "Failure")
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Registered here rather than in onCreateView, but still tied to viewLifecycleOwner, which
        // exists by onStart because the view was already created.
        viewModel.emailErrorLive.observe(viewLifecycleOwner, Observer(EmailErrorFunction(this)))
        viewModel.passwordErrorLive.observe(viewLifecycleOwner, Observer(PasswordErrorFunction(this)))
        viewModel.throbber.observe(viewLifecycleOwner, Observer(ChildFragmentToggleAction(this)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginButton.setOnClickListener { viewModel.onLoginButtonClick(binding.loginEmail.text.toString().trim(), binding.loginPassword.text.toString()) }
        binding.createAccountButton.setOnClickListener(LoginFragmentClickHandler(this))
        binding.navToCreateAccountButton.setOnClickListener(LoginFragmentButtonClickHandler(this))
        binding.guestCheckoutButton.setOnClickListener { viewModel.onGuestCheckoutButtonClick() }
    }

}
