/*
 * Builds the change-password screen: it inflates the binding, hands it the view model, and shows
 * or hides an error view as text changes in the phone input. It then logs the screen name and an
 * analytics event, and copies the current account into the view model. It subscribes eight
 * view-model LiveData streams to handler objects tied to the view lifecycle. Finally it sets up
 * accessibility for the three inputs and the host's app bar.
 */
package com.alvolio.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account.ClickActionListener
import app.account.SecurityClearObserver
import app.account.SecurityContextLambda
import app.account.SecurityEmailErrorObserver
import app.account.SecurityErrorDialog
import app.account.SecurityErrorHandler
import app.account.SecurityErrorObserver
import app.account.SecurityErrorResetLambda
import app.account.SecurityMessageLambda
import app.account.SecurityViewModel
import app.databinding.FragmentSecurityBinding
import app.lifecycle.ScreenTracked
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.ui.helpers.toStringOrEmpty
import com.alvolio.util.AppLogger
import com.alvolio.navigation.MainNavigationActivity
import com.alvolio.util.EditTextHintAccessibilityDelegate

class SecurityFragment : Fragment(), ScreenTracked {
    /**
     * Must be assigned before viewModel is first read, which happens in onCreateView; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: FragmentSecurityBinding
    /**
     * Created lazily from viewModelFactory on first access and scoped to this fragment, so it
     * survives view recreation.
     */
    val viewModel: SecurityViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        binding = FragmentSecurityBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.cancelButton.setOnClickListener(ClickActionListener(this, 0))

        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // The subtitle is shown while the new password is rejected for the account's e-mail
                val passwordErrorRes = viewModel.passwordUtils.getPasswordErrorRes(viewModel.currentAccount?.emailAddress.toStringOrEmpty(), charSequence.toString())
                // A result of -1 means the text passed the check, so the error view is hidden; any
                // other value shows it.
                if (-1 != passwordErrorRes) {
                    binding.errorView.showView()
                } else {
                    binding.errorView.hideView()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        AppLogger.logScreenName(SecurityViewModel.TAG)
        viewModel.firebaseAnalyticsUtil.logEvent("SCR_CHGPAS")
        // The text watcher reads currentAccount on every change, so it is set here, before the
        // view is returned and before any text can be typed.
        viewModel.currentAccount = viewModel.accountUtil.account

        // Every observer is bound to viewLifecycleOwner, so each registration ends when the view
        // is destroyed, and a recreated view registers fresh ones without piling up duplicates.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer(SecurityErrorHandler(this)))
        viewModel.errorObserverLiveData.observe(viewLifecycleOwner, SecurityErrorObserver(this))
        viewModel.clearLiveData.observe(viewLifecycleOwner, SecurityClearObserver(this))
        viewModel.errorResetLiveData.observe(viewLifecycleOwner, Observer(SecurityErrorResetLambda(this)))
        viewModel.contextLiveData.observe(viewLifecycleOwner, Observer(SecurityContextLambda(this)))
        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer(SecurityMessageLambda(this)))
        viewModel.errorDialogLiveData.observe(viewLifecycleOwner, Observer(SecurityErrorDialog(this)))
        viewModel.emailErrorLiveData.observe(viewLifecycleOwner, Observer(SecurityEmailErrorObserver(this)))

        // Each of the three inputs gets its own delegate, built from that input and the fragment's
        // context.
        ViewCompat.setAccessibilityDelegate(
            binding.firstNameInput,
            EditTextHintAccessibilityDelegate(binding.firstNameInput, context)
        )
        ViewCompat.setAccessibilityDelegate(
            binding.phoneInput,
            EditTextHintAccessibilityDelegate(binding.phoneInput, context)
        )
        ViewCompat.setAccessibilityDelegate(
            binding.lastNameInput,
            EditTextHintAccessibilityDelegate(binding.lastNameInput, context)
        )
        (activity as MainNavigationActivity).binding.appBar.performAccessibilityAction(
            AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
            null
        )
        // Just before this, accessibility focus moves to the host's app bar; the cast there throws
        // ClassCastException unless the host activity is a MainNavigationActivity.
        return binding.root
    }

    companion object {
        /** Read by the dismiss listener before it closes the screen. */
        const val defaultIndex = 0
    }
}
