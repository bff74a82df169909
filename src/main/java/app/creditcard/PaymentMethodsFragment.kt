/*
 * Shows the account's saved cards as a list and reacts to the shared view model. onCreateView
 * inflates the layout, binds the view model to it and to the footer's radio option, and attaches a
 * CreditCardAdapter that calls back into this fragment. onViewCreated subscribes observers to the
 * view model's token list, loading state, errors, toast messages and navigation events. Card taps
 * and remove requests come back from the adapter through the CreditCardSelectionHandler methods
 * below.
 */
package app.creditcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ScrollListBaseBinding
import app.lifecycle.ScreenTracked
import app.ui.helpers.negativeButton
import app.ui.helpers.positiveButton
import app.ui.helpers.showAlertDialog
import app.ui.helpers.showCustomDialog
import com.alvolio.R
import com.alvolio.util.CurrencyUtil
import com.alvolio.util.EventObserver
import com.alvolio.util.FragmentTransactionUtil
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.PaymentToken
import throbber.ThrobberController

/**
 * The saved cards of the account, in the payment activity: pick one for checkout, delete one, or
 * go on to add a card. Shares the activity's PaymentTokenViewModel.
 */
class PaymentMethodsFragment : Fragment(), ScreenTracked, CreditCardSelectionHandler {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var resourceUtil: ResourceUtil

    /**
     * The factory is read on first access, and onCreateView is that first access, so
     * viewModelFactory and resourceUtil must be assigned before the view is created, or lateinit
     * throws.
     */
    val viewModel: PaymentTokenViewModel by activityViewModels { viewModelFactory }

    lateinit var binding: ScrollListBaseBinding

    lateinit var paymentMethodsAdapter: CreditCardAdapter

    /**
     * This holds the Lazy itself, so callers read cbHelper.value, and the controller is built on
     * that first read.
     */
    val cbHelper = lazy { ThrobberController() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_methods, container, false)
        // With the view's lifecycle owner, LiveData used in the layout updates only while this
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.footer.setRadioOption(viewModel)
        paymentMethodsAdapter = CreditCardAdapter(this, viewModel.autoSelectFirst, resourceUtil)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = paymentMethodsAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer is tied to viewLifecycleOwner, so it goes away with the view and is added
        // again when the view is recreated.
        viewModel.paymentTokensLiveData.observe(viewLifecycleOwner, TokenListObserver(this))
        viewModel.throbber.observe(viewLifecycleOwner, LoadingStateObserver(this))
        viewModel.errorLiveData.observe(viewLifecycleOwner, TokenFetchErrorObserver(this))
        viewModel.toastMessageLiveData.observe(viewLifecycleOwner, EventObserver { message ->
            message?.let(TokenUpdateObserver(this))
        })
        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                // Both add-card events open the same form. The flag tells it whether the request
                // came from checkout, going by autoSelectFirst.
                PaymentEvents.AddCard, PaymentEvents.AddNewCard ->
                    FragmentTransactionUtil.showFragment(requireActivity(), R.id.payment_frame, AddCardFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("com.alvolio.adding_card_from_checkout", viewModel.autoSelectFirst)
                        }
                    })
                // The alert's amount is the in-store limit from remote config, formatted as
                // currency.
                PaymentEvents.InStoreLimitExceeded ->
                    requireContext().showAlertDialog(
                        getString(
                            R.string.chkout_max_cash_amount_error_android,
                            CurrencyUtil.formatAmount(viewModel.firebaseRemoteConfigHelper.getMaxInStorePaymentValue()),
                        ),
                        false,
                    )
            }
        })
    }

    override fun onCardSelected(paymentToken: PaymentToken) {
        // The old selection is reset before the new card is set. notifyDataSetChanged then redraws
        // every row, because the tick may move between any two rows.
        viewModel.resetTokenSelection()
        // A card picked after "Pay at store" takes its place: the choice and the row's tick go.
        viewModel.payInStore = false
        viewModel.mutableInStoreChecked.value = false
        viewModel.selectedToken = paymentToken
        viewModel.selectToken(paymentToken)
        paymentMethodsAdapter.notifyDataSetChanged()
    }

    override fun onCardRemoveRequested(paymentToken: PaymentToken) {
        // Nothing is deleted here. Only the dialog's positive button runs DeleteCardAction with
        // this card.
        showCustomDialog(requireContext(), true, true) {
            setMessage(R.string.paymth_delete_card_confirm)
            positiveButton(this, onClick = DeleteCardAction(this@PaymentMethodsFragment, paymentToken))
            negativeButton(this)
        }
    }
}
