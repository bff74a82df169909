/*
 * Builds the profile-update screen: it copies the signed-in account into the form fields of a
 * fragment-scoped view model and logs the screen view. It then binds the view model to the layout,
 * registers observers for error, success, navigation and toast state, and adds text watchers to
 * three input fields. The form fields are reassigned from the account manager's current account
 * every time onCreateView runs. viewModelFactory must be set before viewModel is first read, and
 * all observers use viewLifecycleOwner.
 */
package com.alvolio.account

import app.account.UpdateAccountViewModel
import app.account.UpdateErrorHandler
import app.account.UpdateErrorObserver
import app.account.UpdateErrorShower
import app.account.UpdateFragmentAltTextWatcher
import app.account.UpdateFragmentTextWatcher
import app.account.UpdateInfoLambda
import app.account.UpdateNavigationObserver
import app.account.UpdatePopBackLambda
import app.account.UpdateTextWatcher
import app.account.UpdateToastLambda
import app.account.UpdateToastObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alvolio.util.AppLogger
import com.alvolio.util.ButtonRoleAccessibilityDelegate
import com.alvolio.util.EditTextHintAccessibilityDelegate
import com.alvolio.util.EventObserver
import app.databinding.FragmentUpdateAccountBinding
import app.lifecycle.ScreenTracked
import strings.safeString

class UpdateFragment : Fragment(), ScreenTracked {
    /**
     * Scoped to this fragment through viewModels, and the factory is read lazily on first access.
     */
    val viewModel: UpdateAccountViewModel by viewModels { viewModelFactory }
    lateinit var binding: FragmentUpdateAccountBinding
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpdateAccountBinding.inflate(inflater, container, false)

        // Fill the form state from the signed-in account
        val updateViewModel = viewModel
        // The account can be null. In that case the three boolean fields become false, because a
        // null compared with true yields false.
        val currentAccount = updateViewModel.accountManager.account
        updateViewModel.account = currentAccount
        updateViewModel.firstName = safeString(currentAccount?.firstName)
        // Later reads use updateViewModel.account, which was just set to currentAccount, so every
        // field comes from the same object.
        updateViewModel.lastName = safeString(updateViewModel.account?.lastName)
        updateViewModel.blind = updateViewModel.account?.isBlind == true
        updateViewModel.hasMarketingOptIn = updateViewModel.account?.hasMarketingOptIn == true
        updateViewModel.phoneNumber = safeString(updateViewModel.account?.phoneNumber)
        updateViewModel.hasReachRestriction = updateViewModel.account?.hasReachRestriction == true
        AppLogger.logScreenName(UpdateAccountViewModel.TAG)
        updateViewModel.updateAccountAnalytics.firebaseAnalyticsUtil.logEvent("SCR_PROFIL")

        // The view model is handed to the binding only after its form fields are filled, so the
        // bound values reflect the account.
        binding.setViewModel(viewModel)
        // Each state stream gets its own handler built with this fragment. Streams at this line
        // and the five after it take plain observers, while the navigation and toast streams go
        // through EventObserver.
        viewModel.errorMessageState.observe(viewLifecycleOwner, Observer(UpdateErrorShower(this)))
        viewModel.emailErrorState.observe(viewLifecycleOwner, Observer(UpdateErrorHandler(this)))
        viewModel.firstNameErrorState.observe(viewLifecycleOwner, UpdateErrorObserver(this))
        viewModel.lastNameErrorState.observe(viewLifecycleOwner, UpdateToastObserver(this))
        viewModel.updateSuccessState.observe(viewLifecycleOwner, Observer(UpdatePopBackLambda(this)))
        viewModel.phoneErrorState.observe(viewLifecycleOwner, Observer(UpdateToastLambda(this)))
        viewModel.navigationEventState.observe(viewLifecycleOwner, EventObserver(UpdateInfoLambda(this)))
        viewModel.toastEventState.observe(viewLifecycleOwner, EventObserver(UpdateNavigationObserver(this)))
        // editText is nullable on these layouts, and the safe call skips registering the watcher
        // when a layout has no edit text.
        binding.cardNumberLayout.editText?.addTextChangedListener(UpdateTextWatcher(this))
        binding.expiryLayout.editText?.addTextChangedListener(UpdateFragmentTextWatcher(this))
        binding.cvvLayout.editText?.addTextChangedListener(UpdateFragmentAltTextWatcher(this))

        ViewCompat.setAccessibilityDelegate(binding.physcialLimitTextview, ButtonRoleAccessibilityDelegate(requireContext()))
        // Each hint delegate is built from the field it is attached to. It receives the nullable
        // context, unlike the requireContext() used for the button-role delegate above.
        ViewCompat.setAccessibilityDelegate(
            binding.accountUpdateFirstName,
            EditTextHintAccessibilityDelegate(binding.accountUpdateFirstName, context)
        )
        ViewCompat.setAccessibilityDelegate(
            binding.accountUpdateLastName,
            EditTextHintAccessibilityDelegate(binding.accountUpdateLastName, context)
        )
        ViewCompat.setAccessibilityDelegate(
            binding.accountUpdatePhoneNumber,
            EditTextHintAccessibilityDelegate(binding.accountUpdatePhoneNumber, context)
        )
        // Returns the root of the binding inflated at the start, which is not attached to the
        // container because attachToParent was false.
        return binding.root
    }
}
