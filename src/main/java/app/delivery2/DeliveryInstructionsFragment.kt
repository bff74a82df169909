/*
 * Shows the delivery instructions bottom sheet, bound to a DeliveryInstructionsViewModel shared
 * through the host activity. On view creation it loads the current delivery address into the view
 * model and lets two text watchers and a back-key listener write into it. It observes
 * deliveryResults to dismiss itself and forward a save or back to the listener. It cannot be
 * cancelled, and it logs a screen event on each start.
 */
package app.delivery2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.databinding.PaymentMethodBinding
import app.lifecycle.ScreenTracked
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alvolio.common.OrderStep
import com.alvolio.delivery.DeliveryEvent
import com.alvolio.util.EventObserver

/**
 * A [BottomSheetDialogFragment] subclass that displays delivery instructions.
 */
class DeliveryInstructionsFragment : BottomSheetDialogFragment(), ScreenTracked {
    /**
     * Must be set before viewModel is first read, which happens in onCreateView.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: PaymentMethodBinding
    var listener: DeliveryInstructionsListener? = null
    /**
     * Copied into the view model only in onCreateView, so it must be set before the view is
     * created.
     */
    var checkoutFlag = false

    /**
     * Scoped to the activity's ViewModelStore, so the instance outlives this sheet and is shared
     * with anything else in the activity that requests this class.
     */
    val viewModel by createViewModelLazy(
            DeliveryInstructionsViewModel::class,
            {requireActivity().viewModelStore},
            {requireActivity().defaultViewModelCreationExtras},
            {viewModelFactory}
    )

    override fun onCreateDialog(savedInstanceState: Bundle?)  =
            BottomSheetDialog(requireContext(), theme).apply {
                // Opens fully expanded rather than at the peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = PaymentMethodBinding.inflate(
                inflater,
                container,
                false)

        viewModel.run {
            fromCheckout = checkoutFlag
            // Reloads the address on every view creation, replacing whatever the shared view model
            // held from an earlier showing.
            deliveryAddress = appRepository.getCurrentDeliveryAddress()
            binding.setPaymentMethod(this)
        }

        binding.run {
            unitNumberEditText.addTextChangedListener(UnitNumberTextWatcher(this@DeliveryInstructionsFragment))
            additionalInstructionsEditText.addTextChangedListener(InstructionsTextWatcher(this@DeliveryInstructionsFragment))
        }

        dialog?.setOnKeyListener(DeliveryInstructionsKeyListener(this))

        viewModel.run {
            deliveryResults.observe(
                    this@DeliveryInstructionsFragment,
                    EventObserver {
                        when (it) {
                            is DeliveryEvent.OnSaveDeliveryInstructions -> {
                                dismiss()
                                listener?.onSaveDeliveryInstructions()
                            }
                            is DeliveryEvent.OnBackClickDeliveryInstructions -> {
                                dismiss()
                                listener?.onBackClickDeliveryInstructions()
                            }
                            else -> Unit
                        }
                    }
            )
        }
        // Back presses and outside touches no longer cancel the dialog, so leaving goes through
        // the key listener and the back event it posts.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            // Checkout and non-checkout showings log distinct screen codes.
            val code = if (orderRepository.orderStep == OrderStep.CHECKOUT) {
                "SCR_DLDETS_CHK"
            } else {
                "SCR_DLDETS"
            }
            firebaseAnalyticsUtil.logEvent(code)
        }
    }
}
