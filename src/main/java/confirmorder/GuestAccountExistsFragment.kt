/*
 * Screen for a guest whose email already belongs to an account: it collects email and password,
 * passes them to the view model from the action button, and reacts to the view model's LiveData
 * through small observer classes that call back into this fragment. onCreate must run before
 * onCreateView, because the cached activity installs the toolbar there. Every observer is
 * registered against the view lifecycle, so updates stop arriving once the view is destroyed.
 */
package confirmorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alvolio.R
import com.alvolio.util.EventObserver
import com.alvolio.util.UiUtils
import app.databinding.FragmentGuestAccountExistsBinding
import javax.inject.Inject
import app.lifecycle.ScreenTracked
import throbber.ThrobberController

class GuestAccountExistsFragment : Fragment(), ScreenTracked {
    /**
     * Must be injected before the view model is first read, since the viewModels delegate asks
     * this factory on first use.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<GuestAccountExistsViewModel> { viewModelFactory }

    val
    /**
     * Created on first use; ThrobberObserver shows and dismisses this same instance, so it must
     * stay one shared object.
     */
    throbberDialog: ThrobberController by
        lazy { ThrobberController() }

    lateinit var binding: FragmentGuestAccountExistsBinding

    private lateinit var activity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cached as AppCompatActivity for setSupportActionBar; the cast throws if the host
        // activity is of any other type.
        activity = getActivity() as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGuestAccountExistsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        activity.setSupportActionBar(binding.mainToolbarBinding.mainToolbar)
        // The title is set only when an action bar exists after the toolbar has been installed.
        activity.supportActionBar?.let {
            UiUtils.configureActionBar(it)
            binding.mainToolbarBinding.title = getString(R.string.actxst_email_already_exists)
        }

        viewModel.emailData.observe(viewLifecycleOwner, EmailErrorSetter(this))
        viewModel.passwordData.observe(viewLifecycleOwner, PasswordErrorReference(this))
        viewModel.loggedInData.observe(viewLifecycleOwner, GuestAccountExistsObserver(this))
        viewModel.errorMessageData.observe(viewLifecycleOwner, ShowErrorDialogObserver(this))
        viewModel.throbber.observe(viewLifecycleOwner, ThrobberObserver(this))
        viewModel.errorEventData.observe(viewLifecycleOwner, ShowErrorLambda(this)::invoke)
        viewModel.loginSuccessData.observe(viewLifecycleOwner, EventObserver(NavigateToMainLambda(this)))

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The email is trimmed before it is submitted, while the password is passed exactly as
        // typed.
        binding.actionButton.setOnClickListener { viewModel.onContinueClicked(binding.emailInput.text.toString().trim(), binding.passwordInput.text.toString()) }
    }
}
