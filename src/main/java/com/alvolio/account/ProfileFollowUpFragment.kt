/*
 * Builds a contact details form for the current account. It loads that account into a
 * fragment-scoped ProfileFollowUpViewModel, logs a screen event and attaches one text watcher each
 * to the first name, last name and mobile number fields. It observes ten LiveData streams from the
 * view model, each through its own handler class that receives this fragment. Eight streams carry
 * state such as loading, per-field errors, messages and whether saving is allowed. The save and
 * finish events go through EventObserver. The binding field is assigned before any of these
 * handlers are attached.
 */
package com.alvolio.account

import app.account.ErrorMessageObserver
import app.account.ProfileFollowUpButtonToggle
import app.account.ProfileFollowUpErrorLambda
import app.account.ProfileFollowUpErrorObserver
import app.account.ProfileFollowUpFirstWatcher
import app.account.ProfileFollowUpInfoLambda
import app.account.ProfileFollowUpLambda
import app.account.ProfileFollowUpMessageObserver
import app.account.ProfileFollowUpNavigator
import app.account.ProfileFollowUpObserver
import app.account.ProfileFollowUpSecondWatcher
import app.account.ProfileFollowUpSheetObserver
import app.account.ProfileFollowUpThirdWatcher
import app.account.ProfileFollowUpViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alvolio.util.EventObserver
import app.databinding.ContactInfoFormBinding
import javax.inject.Inject
import app.lifecycle.ScreenTracked
import throbber.ThrobberController

class ProfileFollowUpFragment : Fragment(), ScreenTracked {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment rather than the activity, so it outlives view recreation, and the
     * observers below are registered again against each new view.
     */
    val viewModel: ProfileFollowUpViewModel by viewModels { viewModelFactory }
    /**
     * Held as a Lazy, not delegated, so the controller is built only when a caller first reads
     * helper.value.
     */
    val helper = lazy { ThrobberController() }
    /**
     * Reading this before the first onCreateView throws UninitializedPropertyAccessException; it
     * is assigned inside apply, so it is ready while the listeners are attached.
     */
    lateinit var binding: ContactInfoFormBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            ContactInfoFormBinding.inflate(inflater, container, false)
                .apply {
                    binding = this
                    firstName.setOnlyAlphaCharacters(true)
                    lastName.setOnlyAlphaCharacters(true)
                    paymentForm = viewModel
                    // Refreshed on every view creation, so a view rebuilt from the back stack
                    // picks up the account that is current at that moment instead of the one held
                    // from earlier.
                    viewModel.account = viewModel.accountUtil.currentAccount
                    viewModel.firebaseAnalyticsUtil.logEvent("SCR_LOGINF")
                    // Each of the three input fields gets its own watcher class, so a change in
                    // one field is handled separately from the others.
                    firstName.addTextChangedListener(ProfileFollowUpFirstWatcher(this@ProfileFollowUpFragment))
                    lastName.addTextChangedListener(ProfileFollowUpSecondWatcher(this@ProfileFollowUpFragment))
                    mobileNumber.addTextChangedListener(ProfileFollowUpThirdWatcher(this@ProfileFollowUpFragment))
                    // These observers are bound to viewLifecycleOwner and are removed when the
                    // view is destroyed.
                    viewModel.loadingDataAlias.observe(
                        viewLifecycleOwner,
                        Observer(ProfileFollowUpObserver(this@ProfileFollowUpFragment)))
                    viewModel.throbber.observe(
                        viewLifecycleOwner,
                        Observer(ProfileFollowUpSheetObserver(this@ProfileFollowUpFragment))
                    )
                    viewModel.loadedStateAlias.observe(
                        viewLifecycleOwner,
                        Observer(ProfileFollowUpInfoLambda(this@ProfileFollowUpFragment))
                    )
                    // The three per-field streams go to differently named handlers: first name to
                    // ProfileFollowUpErrorLambda, last name to ErrorMessageObserver, and phone
                    // number to ProfileFollowUpErrorObserver.
                    viewModel.firstNameLiveDataAlias.observe(
                        viewLifecycleOwner,
                        Observer(ProfileFollowUpErrorLambda(this@ProfileFollowUpFragment))
                    )
                    viewModel.lastNameLiveDataAlias.observe(
                        viewLifecycleOwner,
                        Observer(ErrorMessageObserver(this@ProfileFollowUpFragment))
                    )
                    viewModel.phoneNumberLiveDataAlias.observe(
                        viewLifecycleOwner,
                        Observer(ProfileFollowUpErrorObserver(this@ProfileFollowUpFragment)))
                    viewModel.errorMessageAlias.observe(
                        viewLifecycleOwner,
                        Observer(ProfileFollowUpMessageObserver(this@ProfileFollowUpFragment))
                    )
                    // ProfileFollowUpButtonToggle receives each new value of this stream while the
                    // view is at least started, and on restart it receives the latest value it has
                    // not yet seen.
                    viewModel.saveEnabledAlias.observe(
                        viewLifecycleOwner,
                        Observer(ProfileFollowUpButtonToggle(this@ProfileFollowUpFragment))
                    )
                    // The save and finish events are also bound to viewLifecycleOwner, and wrapped
                    // in EventObserver.
                    viewModel.saveEventAlias.observe(
                        viewLifecycleOwner,
                        EventObserver(ProfileFollowUpNavigator(this@ProfileFollowUpFragment))
                    )
                    viewModel.finishEventAlias.observe(
                        viewLifecycleOwner,
                        EventObserver(ProfileFollowUpLambda(this@ProfileFollowUpFragment))
                    )
                }
        return binding.root
    }
}
